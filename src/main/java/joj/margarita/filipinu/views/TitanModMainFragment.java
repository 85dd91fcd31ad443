/*
 * Fragment holding one vertical RecyclerView whose adapter depends on the tab code given at
 * construction: all mods for 1337, favorites for 1488. The list is rebuilt each time the view is
 * inflated.
 */
package joj.margarita.filipinu.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import joj.margarita.filipinu.R;
import joj.margarita.filipinu.recylerAdapters.AllTitanModsAdapter;
import joj.margarita.filipinu.recylerAdapters.FavoriteTitanModsAdapter;

public class TitanModMainFragment extends Fragment {

    /**
     * Only the constructor sets it; it is not saved in the arguments Bundle.
     */
    private int tabCode;
    private RecyclerView rv;
    private AllTitanModsAdapter rva;
    private LinearLayoutManager llm;

    /**
     * The framework needs this no-argument constructor when it recreates the fragment. tabCode is
     * then 0, which matches neither code, so the list gets no adapter.
     */
    public TitanModMainFragment(){

    }

    /**
     * TitanModsMainScreen passes 1337 or 1488 here.
     */
    public TitanModMainFragment(int tabCode) {
        this.tabCode = tabCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        rv = view.findViewById(R.id.recyclerV);
        // Runs after rv is found, since setRecycler() configures it.
        setRecycler();
        return view;
    }

    // 1337 shows all mods, 1488 shows favorites
    private void setRecycler() {
        if (tabCode == 1337) {
            // Clears any earlier adapter before a fresh one and a default vertical
            // LinearLayoutManager are set.
            rv.setAdapter(null);
            AllTitanModsAdapter adapter = new AllTitanModsAdapter(getContext());
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(adapter);
        } else if (tabCode == 1488) {
            rv.setAdapter(null);
            FavoriteTitanModsAdapter adapter = new FavoriteTitanModsAdapter(getContext());
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(adapter);
        }
    }
}
