/*
 * Holds one row of the mods table as a plain object, with a getter and setter for each column.
 * Room maps its fields to the columns, and Serializable lets the adapters pass an instance to
 * TitanModDetailsScreen in an Intent extra.
 */
package joj.margarita.filipinu.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "mods")
public class TitanModObjectModel implements Serializable {

    /**
     * The column is declared TEXT NOT NULL and is the primary key, so each row needs a distinct,
     * non-null value here.
     */
    @PrimaryKey
    @NonNull
    private String tf78lgt3;

    private String tf78lgd4;

    /**
     * The adapters load the preview image from the assets path nagica/ followed by this value.
     */
    private String tf78lgi1;

    private String tf78lgf2;

    private String tf78lg_41e;

    private String tf78lg_9n;

    private String tf78lg_hk4u;

    private String tf78lg_8g;

    private String tf78lg_litv9;

    private String tf78lg_x43k;

    /**
     * Stored as INTEGER NOT NULL; the adapters flip it to mark or unmark a favourite and write the
     * object back through DatabaseQueries.
     */
    private boolean isFav;


    /**
     * The adapters read this to choose between fav_icon and unf_icon.
     */
    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public String getTf78lgt3() {
        return tf78lgt3;
    }

    public void setTf78lgt3(String tf78lgt3) {
        this.tf78lgt3 = tf78lgt3;
    }

    public String getTf78lgd4() {
        return tf78lgd4;
    }

    public void setTf78lgd4(String tf78lgd4) {
        this.tf78lgd4 = tf78lgd4;
    }

    public String getTf78lgi1() {
        return tf78lgi1;
    }

    public void setTf78lgi1(String tf78lgi1) {
        this.tf78lgi1 = tf78lgi1;
    }

    public String getTf78lgf2() {
        return tf78lgf2;
    }

    public void setTf78lgf2(String tf78lgf2) {
        this.tf78lgf2 = tf78lgf2;
    }

    public String getTf78lg_41e() {
        return tf78lg_41e;
    }

    public void setTf78lg_41e(String tf78lg_41e) {
        this.tf78lg_41e = tf78lg_41e;
    }

    public String getTf78lg_9n() {
        return tf78lg_9n;
    }

    public void setTf78lg_9n(String tf78lg_9n) {
        this.tf78lg_9n = tf78lg_9n;
    }

    public String getTf78lg_hk4u() {
        return tf78lg_hk4u;
    }

    public void setTf78lg_hk4u(String tf78lg_hk4u) {
        this.tf78lg_hk4u = tf78lg_hk4u;
    }

    public String getTf78lg_8g() {
        return tf78lg_8g;
    }

    public void setTf78lg_8g(String tf78lg_8g) {
        this.tf78lg_8g = tf78lg_8g;
    }

    public String getTf78lg_litv9() {
        return tf78lg_litv9;
    }

    public void setTf78lg_litv9(String tf78lg_litv9) {
        this.tf78lg_litv9 = tf78lg_litv9;
    }

    public String getTf78lg_x43k() {
        return tf78lg_x43k;
    }

    public void setTf78lg_x43k(String tf78lg_x43k) {
        this.tf78lg_x43k = tf78lg_x43k;
    }

    @Override
    public String toString() {
        // Prints every field as name='value' under the label ModObjectModel, for example
        // ModObjectModel{tf78lgt3='A', ..., isFav=true}; null fields print as null, and isFav is
        // printed without quotes.
        return "ModObjectModel{" +
                "tf78lgt3='" + tf78lgt3 + '\'' +
                ", tf78lgd4='" + tf78lgd4 + '\'' +
                ", tf78lgi1='" + tf78lgi1 + '\'' +
                ", tf78lgf2='" + tf78lgf2 + '\'' +
                ", tf78lg_41e='" + tf78lg_41e + '\'' +
                ", tf78lg_9n='" + tf78lg_9n + '\'' +
                ", tf78lg_hk4u='" + tf78lg_hk4u + '\'' +
                ", tf78lg_8g='" + tf78lg_8g + '\'' +
                ", tf78lg_litv9='" + tf78lg_litv9 + '\'' +
                ", tf78lg_x43k='" + tf78lg_x43k + '\'' +
                ", isFav=" + isFav +
                '}';
    }
}
