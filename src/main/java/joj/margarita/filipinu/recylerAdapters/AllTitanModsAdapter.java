/*
 * Shows every stored mod in a RecyclerView and lets each row toggle its favourite flag or open the
 * details screen. The constructor reads all rows once through DatabaseQueries into
 * allModsArrayList, and binding, clicks and the item count all index that same list. Toggling a
 * favourite changes the object in that list and writes it back, so the list and the database stay
 * in step without a reload.
 */
package joj.margarita.filipinu.recylerAdapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import joj.margarita.filipinu.R;
import joj.margarita.filipinu.interfaces.FavOnClick;
import joj.margarita.filipinu.model.DatabaseQueries;
import joj.margarita.filipinu.model.TitanModModelDatabase;
import joj.margarita.filipinu.model.TitanModObjectModel;
import joj.margarita.filipinu.views.TitanModDetailsScreen;

public class AllTitanModsAdapter extends RecyclerView.Adapter<AllTitanModsAdapter.ModItemHolder> {

    /**
     * Replaced by the constructor's query result; later changes to the table are not reloaded into
     * it.
     */
    private ArrayList<TitanModObjectModel> allModsArrayList = new ArrayList<>();
    private Context mainActivityC;
    private TitanModModelDatabase titanModModelDatabase;
    private DatabaseQueries databaseQueries;

    public AllTitanModsAdapter(Context context) {
        mainActivityC = context;
        titanModModelDatabase = TitanModModelDatabase.getDatabase(mainActivityC);
        databaseQueries = new DatabaseQueries(mainActivityC, titanModModelDatabase);
        // Queried once, when the adapter is built.
        allModsArrayList = databaseQueries.getAllItems();
    }


    @NonNull
    @Override
    public ModItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mainActivityC).inflate(R.layout.titan_mod_item,
                parent, false);

        return new AllTitanModsAdapter.ModItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllTitanModsAdapter.ModItemHolder holder, int position) {
        TitanModObjectModel modObjectModel = allModsArrayList.get(position);

        AssetManager assetManager = mainActivityC.getAssets();
        InputStream inputStream = null;
        try {
            // The image file name comes from the row's tf78lgi1 under the nagica/ asset folder. If
            // opening fails, the error is only printed and inputStream stays null.
            inputStream = assetManager.open("nagica/" + modObjectModel.getTf78lgi1());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Decoded before the stream is closed, because decodeStream reads from it.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.modPreviewIV.setImageBitmap(bitmap);

        // Both branches set an icon, because a recycled holder may still show the previous row's
        // state.
        if (modObjectModel.isFav()) {
            holder.favoriteIV.setImageResource(R.drawable.fav_icon);
        } else {
            holder.favoriteIV.setImageResource(R.drawable.unf_icon);
        }
        holder.modTitleTV.setText(modObjectModel.getTf78lgt3());
        holder.modDescTV.setText(modObjectModel.getTf78lgd4());

    }

    @Override
    public int getItemCount() {
        return allModsArrayList.size();
    }

    public class ModItemHolder extends RecyclerView.ViewHolder implements FavOnClick {
        private final ImageView modPreviewIV;
        private final TextView modTitleTV;
        private final TextView modDescTV;
        private final ImageView favoriteIV;

        public ModItemHolder(@NonNull View itemView) {
            super(itemView);

            modPreviewIV = itemView.findViewById(R.id.mod_image);
            modTitleTV = itemView.findViewById(R.id.mod_title_text_view);
            modDescTV = itemView.findViewById(R.id.mod_desc_text_view);
            favoriteIV = itemView.findViewById(R.id.like_image_view);
            // The holder itself handles clicks on the favourite icon, through its onClick below.
            favoriteIV.setOnClickListener(this);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the row that opens is the one
                    // shown now, not the one first bound to this holder.
                    TitanModObjectModel model = allModsArrayList.get(getAdapterPosition());
                    Intent i = new Intent(mainActivityC, TitanModDetailsScreen.class);
                    // The whole model travels to the details screen as a Serializable extra under
                    // the key object.
                    i.putExtra("object", model);
                    mainActivityC.startActivity(i);
                }
            });
        }


        @Override
        public void onClick(View v) {

            // Flips isFav on the list's own object, saves it and swaps the icon in place. The row
            // stays in this list either way, because the list shows all mods.
            TitanModObjectModel model = allModsArrayList.get(getAdapterPosition());

            if (model.isFav()) {
                model.setFav(false);
                databaseQueries.updateModInDatabase(model);
                favoriteIV.setImageResource(R.drawable.unf_icon);
            } else {
                model.setFav(true);
                databaseQueries.updateModInDatabase(model);
                favoriteIV.setImageResource(R.drawable.fav_icon);
            }
        }

    }
}
