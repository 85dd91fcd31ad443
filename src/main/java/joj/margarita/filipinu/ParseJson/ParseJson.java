/*
 * Reads the bundled asset kakashi.json, takes the array under tf78lg_list in element 0 of the
 * top-level JSON array, and turns each entry into a TitanModObjectModel with its favorite flag
 * cleared. The Context is kept only to reach the app's assets. Results go into a list field that
 * parse appends to and then returns, so a second call on the same instance adds to the earlier
 * items.
 */
package joj.margarita.filipinu.ParseJson;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import joj.margarita.filipinu.model.TitanModObjectModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJson {

    private Context activityContext;
    private ArrayList<TitanModObjectModel> parsedObjects = new ArrayList<>();

    public ParseJson(Context context) {
        this.activityContext = context;
    }

    public ArrayList<TitanModObjectModel> parse () {
        String fileContent;

        try {
            InputStream is = activityContext.getAssets().open("kakashi.json");
            // The buffer is sized from available() and filled by a single read call, and the bytes
            // are then decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            fileContent = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // An unreadable asset returns null, while a JSON error below still returns the list
            // built so far.
            return null;
        }

        JSONArray jsonArray;
        try {
            JSONArray json = new JSONArray(fileContent);
            // Expects a top-level array whose element 0 is an object holding tf78lg_list; any
            // other shape throws JSONException.
            jsonArray = json.getJSONObject(0).getJSONArray("tf78lg_list");

            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TitanModObjectModel itemToAdd = new TitanModObjectModel();

                // getString throws if a key is absent, which ends the loop and keeps only the
                // items added before that entry.
                itemToAdd.setTf78lg_8g(jsonObject.getString("tf78lg_8g"));
                itemToAdd.setTf78lg_9n(jsonObject.getString("tf78lg_9n"));
                itemToAdd.setTf78lg_41e(jsonObject.getString("tf78lg_41e"));
                itemToAdd.setTf78lg_hk4u(jsonObject.getString("tf78lg_hk4u"));
                itemToAdd.setTf78lg_litv9(jsonObject.getString("tf78lg_litv9"));
                itemToAdd.setTf78lg_x43k(jsonObject.getString("tf78lg_x43k"));
                itemToAdd.setTf78lgd4(jsonObject.getString("tf78lgd4"));
                itemToAdd.setTf78lgf2(jsonObject.getString("tf78lgf2"));
                itemToAdd.setTf78lgi1(jsonObject.getString("tf78lgi1"));
                itemToAdd.setTf78lgt3(jsonObject.getString("tf78lgt3"));
                // Each parsed item starts unfavorited.
                itemToAdd.setFav(false);

                parsedObjects.add(itemToAdd);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return parsedObjects;
    }
}
