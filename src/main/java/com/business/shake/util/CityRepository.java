/*
 * Parses the bundled city.json asset once into a province list and two lookup maps: province name
 * to its city names, and city name to its area names. getInstance builds the single instance on
 * its first call, so that caller pays for reading and parsing the whole file and later callers
 * reuse the result. getCities and getAreas are plain map reads keyed by exact name.
 */
package com.business.shake.util;

import com.business.shake.base.CAPP;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provinces, their cities and the cities' areas, read once from the asset city.json:
 * [{"name": province, "city": [{"name": city, "area": [area, ...]}, ...]}, ...].
 */
public class CityRepository {
    /**
     * Created on the first getInstance call, which needs CAPP to already have an application
     * context.
     */
    private static CityRepository instance;

    /**
     * Set to null when reading or parsing fails at any step, so callers of getProvinces must
     * handle null; cities and areas can still hold the entries put before the failure.
     */
    private List<String> provinces;
    private final Map<String, List<String>> cities = new HashMap<>();
    private final Map<String, List<String>> areas = new HashMap<>();

    private CityRepository() {
        try {
            Reader reader = new InputStreamReader(CAPP.getAppContext().getAssets().open("city.json"), "UTF-8");
            JsonArray provinceArray = new JsonParser().parse(reader).getAsJsonArray();
            reader.close();
            provinces = new ArrayList<>();
            for (JsonElement p : provinceArray) {
                JsonObject province = p.getAsJsonObject();
                String provinceName = province.get("name").getAsString();
                provinces.add(provinceName);
                List<String> cityNames = new ArrayList<>();
                for (JsonElement c : province.getAsJsonArray("city")) {
                    JsonObject city = c.getAsJsonObject();
                    String cityName = city.get("name").getAsString();
                    cityNames.add(cityName);
                    List<String> areaNames = new ArrayList<>();
                    for (JsonElement a : city.getAsJsonArray("area")) {
                        areaNames.add(a.getAsString());
                    }
                    // Keyed by city name alone, so when two provinces list a city of the same name
                    // they share one entry, and the one later in the file wins.
                    areas.put(cityName, areaNames);
                }
                cities.put(provinceName, cityNames);
            }
        } catch (Exception e) {
            // unreadable data leaves provinces null
            provinces = null;
        }
    }

    public static CityRepository getInstance() {
        if (instance == null) {
            instance = new CityRepository();
        }
        return instance;
    }

    public List<String> getProvinces() {
        return provinces;
    }

    /**
     * Null for a province that is not known.
     */
    public List<String> getCities(String province) {
        return cities.get(province);
    }

    /**
     * Null for a city that is not known.
     */
    public List<String> getAreas(String city) {
        return areas.get(city);
    }
}
