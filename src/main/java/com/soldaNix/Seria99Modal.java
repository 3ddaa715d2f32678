/*
 * Plain data holder for one match row: two image resource ids, two names, a time and three more
 * strings. The adapter reads them back through the getters.
 */
package com.soldaNix;

public class Seria99Modal {


    /**
     * These are package-private, so code in the same package can read them directly as well as
     * through the getters.
     */
    String seriea1, serieaName1, serieaTime, serieaDraw, seriea2, serieaName2;
    /**
     * Drawable resource ids that the adapter passes straight to ImageView.setImageResource.
     */
    int serieaImg1, serieaImg2;

    /**
     * Arguments come in a different order from the field declarations: both images, both names,
     * time, seriea1, draw, then seriea2. Swapping two String arguments still compiles but puts
     * text in the wrong view.
     */
    public Seria99Modal(int serieaImg1, int serieaImg2, String serieaName1, String serieaName2, String serieaTime, String seriea1, String serieaDraw, String seriea2) {

        this.serieaImg1 = serieaImg1;
        this.serieaImg2 = serieaImg2;
        this.serieaName1 = serieaName1;
        this.serieaName2 = serieaName2;
        this.serieaTime = serieaTime;
        this.seriea1 = seriea1;
        this.serieaDraw = serieaDraw;
        this.seriea2 = seriea2;



    }

    public int getserieaImg1() {
        return serieaImg1;
    }

    public void setserieaImg1(int serieaImg1) {
        this.serieaImg1 = serieaImg1;
    }

    public int getserieaImg2() {
        return serieaImg2;
    }

    public void setserieaImg2(int serieaImg2) {
        this.serieaImg2 = serieaImg2;
    }

    public String getserieaName1() {
        return serieaName1;
    }

    public void setserieaName1(String serieaName1) {
        this.serieaName1 = serieaName1;
    }

    public String getserieaName2() {
        return serieaName2;
    }

    public void setserieaName2(String serieaName2) {
        this.serieaName2 = serieaName2;
    }

    public String getserieaTime() {
        return serieaTime;
    }

    public void setserieaTime(String serieaTime) {
        this.serieaTime = serieaTime;
    }

    public String getseriea1() {
        return seriea1;
    }

    public void setseriea1(String seriea1) {
        this.seriea1 = seriea1;
    }

    public String getserieaDraw() {
        return serieaDraw;
    }

    public void setserieaDraw(String serieaDraw) {
        this.serieaDraw = serieaDraw;
    }

    public String getseriea2() {
        return seriea2;
    }

    public void setseriea2(String seriea2) {
        this.seriea2 = seriea2;
    }


}
