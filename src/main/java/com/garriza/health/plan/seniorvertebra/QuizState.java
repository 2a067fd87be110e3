/*
 * Plain holder for a quiz's title, position, progress, count and loaded flag, which are set and
 * read through simple accessors.
 */
package com.garriza.health.plan.seniorvertebra;

class QuizState
{
    private int count;
    private String title;
    private int position;

    /**
     * Progress starts at 0 and loaded starts at false until a setter changes them. Loaded is
     * package-visible, so same-package code can read it without a getter.
     */
    private int progress = 0;
    boolean loaded = false;

    public int getProgress(){
        return progress;
    }

    public void setProgress(int progress){
        this.progress = progress;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setLoaded(boolean loaded)
    {
        this.loaded = loaded;
    }

    public String getTitle()
    {
        return title;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }
}
