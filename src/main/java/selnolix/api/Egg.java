package selnolix.api;

/**
 * An egg kind from pool_eggs.json: the metres to walk before it hatches, the keys of the pokemon
 * pools it hatches from and its item tint.
 */
public class Egg {
    private String key;
    private double distance;
    private String[] pools;
    private int colour;

    public String getKey() {
        return key;
    }

    public double getDistance() {
        return distance;
    }

    public String[] getPools() {
        return pools;
    }

    public int getColour() {
        return colour;
    }
}
