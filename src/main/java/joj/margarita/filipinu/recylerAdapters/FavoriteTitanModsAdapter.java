/*
 * Shows only the favourite mods and lets a row be unmarked, which removes it from the list. The
 * constructor loads the favourites through DatabaseQueries, and binding and the item count use
 * favoriteModsArrayList. Clicking the favourite icon saves the change, reloads that list from the
 * database and then tells the RecyclerView that one row has gone. The reload has to come before
 * the removal notice, so that getItemCount already reports the new size.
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

public class FavoriteTitanModsAdapter extends RecyclerView.Adapter<FavoriteTitanModsAdapter.FavoriteModViewHolder> {

    private ArrayList<TitanModObjectModel> favoriteModsArrayList = new ArrayList<>();
    private Context mainActivityC;
    private TitanModModelDatabase titanModModelDatabase;
    private DatabaseQueries databaseQueries;

    public FavoriteTitanModsAdapter(Context context) {
        mainActivityC = context;
        titanModModelDatabase = TitanModModelDatabase.getDatabase(mainActivityC);
        databaseQueries = new DatabaseQueries(mainActivityC, titanModModelDatabase);
        // Loaded once here; after that the list is replaced only by the reload in
        // FavoriteModViewHolder.onClick.
        favoriteModsArrayList = databaseQueries.getFavoriteModsList();
    }


    @NonNull
    @Override
    public FavoriteModViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mainActivityC).inflate(R.layout.titan_mod_item,
                parent, false);

        return new FavoriteTitanModsAdapter.FavoriteModViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteModViewHolder holder, int position) {
        TitanModObjectModel titanModObjectModel = favoriteModsArrayList.get(position);

        AssetManager assetManager = mainActivityC.getAssets();
        InputStream inputStream = null;
        try {
            // Same asset lookup as in the full list, nagica/ plus tf78lgi1; a failed open is
            // printed and leaves inputStream null.
            inputStream = assetManager.open("nagica/" + titanModObjectModel.getTf78lgi1());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.modPreviewIV.setImageBitmap(bitmap);

        // Both icons are set so that a recycled holder does not keep an older row's state.
        if (titanModObjectModel.isFav()) {
            holder.favoriteIV.setImageResource(R.drawable.fav_icon);
        } else {
            holder.favoriteIV.setImageResource(R.drawable.unf_icon);
        }
        holder.modTitleTV.setText(titanModObjectModel.getTf78lgt3());
        holder.modDescTV.setText(titanModObjectModel.getTf78lgd4());
    }

    @Override
    public int getItemCount() {
        return favoriteModsArrayList.size();
    }

    public class FavoriteModViewHolder extends RecyclerView.ViewHolder implements FavOnClick {
        private final ImageView modPreviewIV;
        private final TextView modTitleTV;
        private final TextView modDescTV;
        private final ImageView favoriteIV;

        public FavoriteModViewHolder(@NonNull View itemView) {
            super(itemView);

            modPreviewIV = itemView.findViewById(R.id.mod_image);
            modTitleTV = itemView.findViewById(R.id.mod_title_text_view);
            modDescTV = itemView.findViewById(R.id.mod_desc_text_view);
            favoriteIV = itemView.findViewById(R.id.like_image_view);
            favoriteIV.setOnClickListener(this);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so after removals a tap opens the row
                    // that is shown now.
                    TitanModObjectModel model = favoriteModsArrayList.get(getAdapterPosition());
                    Intent i = new Intent(mainActivityC, TitanModDetailsScreen.class);
                    i.putExtra("object", model);
                    mainActivityC.startActivity(i);
                }
            });

        }


        @Override
        public void onClick(View v) {

            TitanModObjectModel model = favoriteModsArrayList.get(getAdapterPosition());
            // A fresh DatabaseQueries is built on each click, and it shadows the adapter's own
            // field of the same name.
            TitanModModelDatabase db = TitanModModelDatabase.getDatabase(mainActivityC);
            DatabaseQueries databaseQueries = new DatabaseQueries(mainActivityC, db);

            // Captured before the reload, because it is the row the RecyclerView must animate out.
            int pos = getAdapterPosition();
            // Only an object still marked as a favourite is changed; a tap on an object that is
            // already unmarked does nothing.
            if (model.isFav()) {
                model.setFav(false);
                databaseQueries.updateModInDatabase(model);
                // Example: with three favourites and a tap on position 1, if the saved row no
                // longer appears in the reloaded list, the list holds two items, which matches
                // notifyItemRemoved(1) shrinking the view from three rows to two.
                favoriteModsArrayList = databaseQueries.getFavoriteModsList();
                notifyItemRemoved(pos);
            }
        }

    }
}
