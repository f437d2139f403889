/*
 * Holds the six string columns of one parsed sheet row, each with a plain getter and setter and no
 * checks.
 */
package c.ozgr.project.model;

public class MyDataModel {

    /**
     * Each field is null until its setter runs; LivetvCategory calls all six setters for every row
     * it parses.
     */
    private String name, country, image, c, d, e;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }
}
