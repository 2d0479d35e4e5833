/*
 * Three-level tree of provinces, their cities and each city's districts, each level carrying code,
 * name and id.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class CityModel {
    private List<ProvinceEntity> province;

    public void setProvince(List<ProvinceEntity> province) {
        this.province = province;
    }

    /**
     * Lazy default: a null list becomes a stored empty ArrayList, so a model with no data gives
     * size 0.
     */
    public List<ProvinceEntity> getProvince() {
        if (province == null) {
            province = new ArrayList<>();
        }
        return province;
    }

    public static class ProvinceEntity {
        public String code;
        public String name;
        public String id;
        /**
         * Public, so reading the field directly can see null where getCities would return an empty
         * list.
         */
        public List<CitiesEntity> cities;

        public List<CitiesEntity> getCities() {
            if (cities == null) {
                cities = new ArrayList<>();
            }
            return cities;
        }

        public static class CitiesEntity {
            public String code;
            public String name;
            public String id;
            /**
             * Private unlike its siblings; only getDistricts reaches it here, and that call never
             * yields null.
             */
            private List<DistrictsEntity> districts;

            public List<DistrictsEntity> getDistricts() {
                if (districts == null) {
                    districts = new ArrayList<>();
                }
                return districts;
            }

            public static class DistrictsEntity {
                public String code;
                public String name;
                public String id;
            }
        }
    }
}
