/*
 * Holds two lists of integer type codes, one for exercise types and one for heart rate types. The
 * no-argument constructor leaves both lists null. The constructor, getters and setters pass list
 * references through without copying, so a change to a returned list shows up in this object.
 */
package com.zensavex.ringmobile.sport;

import java.util.List;

public class ServerSportAllTypeBean {

    private List<Integer> exerciseTypes;
    private List<Integer> hrTypes;

    public ServerSportAllTypeBean() {
    }

    public ServerSportAllTypeBean(List<Integer> exerciseTypes, List<Integer> hrTypes) {
        this.exerciseTypes = exerciseTypes;
        this.hrTypes = hrTypes;
    }

    public List<Integer> getExerciseTypes() {
        return exerciseTypes;
    }

    public void setExerciseTypes(List<Integer> exerciseTypes) {
        this.exerciseTypes = exerciseTypes;
    }

    public List<Integer> getHrTypes() {
        return hrTypes;
    }

    public void setHrTypes(List<Integer> hrTypes) {
        this.hrTypes = hrTypes;
    }
}
