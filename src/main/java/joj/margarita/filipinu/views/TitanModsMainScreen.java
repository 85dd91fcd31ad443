/*
 * Main screen with two tab buttons that swap a TitanModMainFragment in main_fragment between all
 * mods and favorites. tabCode remembers the chosen tab. onResume() replaces the fragment with a
 * new one for that tab, so the list is rebuilt whenever the screen returns to the foreground. The
 * active tab is marked by swapping the two buttons' background drawables.
 */
package joj.margarita.filipinu.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import joj.margarita.filipinu.R;

public class TitanModsMainScreen extends AppCompatActivity implements View.OnClickListener{

    Button modsBttn, favBttn;
    // 1337 = all mods tab, 1488 = favorites tab
    int tabCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        modsBttn = findViewById(R.id.show_mods_button);
        // The activity is the click listener for both buttons; onClick() tells them apart by view
        // id.
        modsBttn.setOnClickListener(this);
        favBttn = findViewById(R.id.show_favorites_button);
        favBttn.setOnClickListener(this);
        // Opens on the all-mods tab, so that coming back to the screen reloads it too.
        tabCode = 1337;
        TitanModMainFragment modMainFragment = new TitanModMainFragment(1337);
        // onResume() follows onCreate() and replaces this with another all-mods fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, modMainFragment).commit();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.show_favorites_button){
            // Stored before the swap, so onResume() later restores favorites rather than all mods.
            tabCode = 1488;
            TitanModMainFragment mainFragment = new TitanModMainFragment(1488);
            // replace() removes the fragment now in main_fragment and adds the new one.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, mainFragment).commit();
            modsBttn.setBackgroundResource(R.drawable.mods_icon_inactive);
            favBttn.setBackgroundResource(R.drawable.favorites_icon_active);
        } else if(view.getId() == R.id.show_mods_button){
            tabCode = 1337;
            TitanModMainFragment mainFragment = new TitanModMainFragment(1337);
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, mainFragment).commit();
            modsBttn.setBackgroundResource(R.drawable.mods_icon_active);
            favBttn.setBackgroundResource(R.drawable.favorites_icon_inactive);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // tabCode is only ever 1337 or 1488 after onCreate(), so exactly one branch runs.
        if(tabCode == 1488){
            TitanModMainFragment mainFragment = new TitanModMainFragment(1488);
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, mainFragment).commit();
            modsBttn.setBackgroundResource(R.drawable.mods_icon_inactive);
            favBttn.setBackgroundResource(R.drawable.favorites_icon_active);
        } else if(tabCode == 1337){
            TitanModMainFragment mainFragment = new TitanModMainFragment(1337);
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, mainFragment).commit();
            modsBttn.setBackgroundResource(R.drawable.mods_icon_active);
            favBttn.setBackgroundResource(R.drawable.favorites_icon_inactive);
        }
    }
}
