/*
 * Gets one location fix from the Baidu location client, then fetches and parses a three-day
 * weather forecast for the located city, and keeps everything in one shared LBSData object. init
 * must run first. It sets up and starts the client, and the listener then fills in address, time
 * and city, queues a background task and stops the client. That task calls getWeather and then
 * parseWeather, which splits the reply and passes each day's text to todayParse and imageResoId to
 * fill weather0 to weather2. Callers of getLBSData hold the same object, so its weather fields are
 * filled later than its location fields.
 */
package com.garriza.health.common;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.common.lib.async.AsynProcess;
import com.garriza.healthSDK.common.lib.async.SimpleBGProcess;
import com.garriza.httpclient.CustomerHttpClient;
import com.lorrivex.mtk.log.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

public class LBSServer
{
    static final String SERVICE_NS = "http://WebXml.com.cn/";
    static final String SERVICE_URL = "http://webservice.webxml.com.cn/WebServices/WeatherWS.asmx";

    /**
     * Null until init creates and starts it; the listener stops it after the first non-null fix.
     */
    public LocationClient mLocationClient = null;
    /**
     * Created with the instance so init can register it; as an inner class it writes into this
     * object's data field.
     */
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Read only by init, so a change here affects only clients built after it.
     */
    private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private String tempcoor = "gcj02";

    /**
     * Filled in place and never replaced, so a reference taken from getLBSData stays current.
     */
    private LBSData data = new LBSData();

    /**
     * Returns the live object, not a copy; its fields may still be empty or null until the
     * listener and the weather task have run.
     */
    public LBSData getLBSData()
    {
        return data;
    }

    /**
     * Each call builds a new client and registers the same listener on it; without this call no
     * data is ever filled.
     */
    public void init()
    {
        mLocationClient = new LocationClient(AppContext.getAppContext());//声明LocationClient类
        mLocationClient.registerLocationListener(myListener);//注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);//设置定位模式
        option.setCoorType(tempcoor);//设置坐标类型为gcj02
        // A fix is requested every 1000 ms, but the listener stops the client right after the
        // first non-null location.
        int span=1000;
        option.setScanSpan(span);//设置发起定位请求的间隔时间为1000ms
        // The listener reads the full address and the city, which this option asks the client to
        // include.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Blocking network call, so it has to run off the main thread, as the listener's background
     * task does. The host can be overridden with the health.weatherHost system property, and the
     * city is appended to the query as given. It returns the body decoded as gb2312 only on HTTP
     * 200; any other status, or any exception (which is printed), gives null.
     */
    public static String getWeather(String city)
    {

        String result = null;

        String url = System.getProperty("health.weatherHost", "http://php.weather.sina.com.cn") + "/iframe/index/w_cl.php?code=js&day=2&city="+city+"&dfc=3";

        try
        {
            HttpClient client = CustomerHttpClient.getHttpClient();
            HttpGet mothod = new HttpGet(url);
            HttpResponse httpResponse = client.execute(mothod);
            if (httpResponse.getStatusLine().getStatusCode() == 200)
            {
                // 按gb2312编码读取返回内容
                result = EntityUtils.toString(httpResponse.getEntity(), "gb2312");
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return result;
    }

    // 取第二个分号段中等号后的内容，去掉首尾字符后按'}'拆分为三天的天气
    private void parseWeather(String result)
    {
        // A null reply leaves the weather fields of data unchanged.
        if(result != null)
        {
            String weatherResult = result;
            Logger.beginInfo().p(result).end();
            // Only the second semicolon piece is used, and within it only the text between the
            // first and second '='.
            if (weatherResult.split(";").length > 1)
            {
                String segment = weatherResult.split(";")[1];
                if (segment.split("=").length > 1)
                {
                    String value = segment.split("=")[1];

                    // Drops the first and last character and cuts on '}': a value "[p}q}r]"
                    // becomes "p}q}r" and then the pieces p, q, r; trailing empty pieces are
                    // dropped by split.
                    String[] resultArr = value.substring(1, value.length() - 1).split("\\}");

                    // With fewer than three pieces all three days keep their earlier values (null
                    // at first); pieces after the third are ignored.
                    if(resultArr.length > 2)
                    {
                        data.weather0 = todayParse(resultArr[0]);
                        data.weather1 = todayParse(resultArr[1]);

                        data.weather2 = todayParse(resultArr[2]);
                    }
                }
            }
        }


    }

    /**
     * Builds one day's Weather from comma-separated key:value tokens after removing single quotes.
     * A key is found anywhere in a token, but its value is read from a fixed offset, so the key
     * has to start the token. For example 't1:25' gives tempH "25" and temperature "25℃", and a
     * later 't2:18' makes temperature "25℃~18℃"; if t2 comes first, the t1 step overwrites
     * temperature.
     */
    private Weather todayParse(String weather)
    {
        Weather w = new Weather();


        String[] tempArr = weather.replace("'","").split(",");

        String wd = "";
        String wdH = "";
        String wdL = "";
        String tq = "";
        String fx = "";


        // split always returns at least one element, so this branch always runs, and any key that
        // is absent leaves an empty string in place of Weather's default.
        if(tempArr.length > 0)
        {
            for (int i = 0; i < tempArr.length; i++)
            {
                if(tempArr[i].indexOf("t1:") != -1)
                {
                    wdH = tempArr[i].substring(3, tempArr[i].length());
                    wd = wdH + "℃";
                }
                else if(tempArr[i].indexOf("t2:") != -1)
                {
                    wdL = tempArr[i].substring(3, tempArr[i].length());
                    wd += "~" + wdL + "℃";
                }
                else if(tempArr[i].indexOf("d1:") != -1)
                {
                    fx = tempArr[i].substring(3, tempArr[i].length());
                }
                else if(tempArr[i].indexOf("s1:") != -1)
                {
                    // Read from the fifth character, one past the three-character key; this text
                    // alone decides the icon.
                    tq =  tempArr[i].substring(4, tempArr[i].length());
                }
                else if(tempArr[i].indexOf("s2:") != -1)
                {
                    String tempArray  =  tempArr[i].substring(3, tempArr[i].length());


                }

            }

            // Always 0, whichever of the three days this is.
            w.day = 0;
            w.wind=fx;
            w.weather=tq;
            w.temperature=wd;
            w.tempH=wdH;
            w.tempL=wdL;
            w.imageResource=imageResoId(tq);
        }


        return w;
    }


    /**
     * Text containing 多云 or 晴 maps to s_1. Otherwise the keyword tests run in order, the first
     * match wins, and s_2 is the fallback. For example '小雨转中雨' hits 小雨 before 中雨 and gives s_3,
     * and '雷阵雨' fails the 阵雨 test, which excludes it, and reaches s_7.
     */
    private int imageResoId(String weatherString)//根据天气变换图片
    {
        int resoid;
        if ((weatherString.indexOf("多云") == -1) && (weatherString.indexOf("晴") == -1))//无多云且无晴
        {
            if ((weatherString.indexOf("多云") != -1) && (weatherString.indexOf("阴") != -1))//多云转阴
            {
                resoid = R.drawable.s_2;

            } else if ((weatherString.indexOf("阴") != -1) && (weatherString.indexOf("雨") != -1))//阴雨
            {
                resoid = R.drawable.s_3;
            } else if ((weatherString.indexOf("晴") != -1) && (weatherString.indexOf("雨") != -1))//晴雨
            {
                resoid = R.drawable.s_12;
            } else if ((weatherString.indexOf("晴") != -1) && (weatherString.indexOf("雾" ) != -1))//晴雾
            {
                resoid = R.drawable.s_12;
            } else if ((weatherString.indexOf("晴") != -1))//晴
            {
                resoid = R.drawable.s_13;
            } else if ((weatherString.indexOf("多云") != -1))//多云
            {
                resoid = R.drawable.s_2;
            } else if ((weatherString.indexOf("阵雨") != -1) && (weatherString.indexOf("雷阵雨") == -1))//阵雨
            {
                resoid = R.drawable.s_3;
            } else if ((weatherString.indexOf("小雨") != -1))//小雨
            {
                resoid = R.drawable.s_3;
            } else if ((weatherString.indexOf("中雨") != -1))//中雨
            {
                resoid = R.drawable.s_4;
            } else if ((weatherString.indexOf("大雨") != -1))//大雨
            {
                resoid = R.drawable.s_5;
            } else if ((weatherString.indexOf("暴雨") != -1))//暴雨
            {
                resoid = R.drawable.s_5;
            } else if ((weatherString.indexOf("冰雹") != -1))//冰雹
            {
                resoid = R.drawable.s_6;
            } else if ((weatherString.indexOf("雷阵雨") != -1))//雷阵雨
            {
                resoid = R.drawable.s_7;
            } else if ((weatherString.indexOf("小雪") != -1))//小雪
            {
                resoid = R.drawable.s_8;
            } else if ((weatherString.indexOf("中雪") != -1))//中雪
            {
                resoid = R.drawable.s_9;
            } else if ((weatherString.indexOf("大雪") != -1))//大雪
            {
                resoid = R.drawable.s_10;
            } else if ((weatherString.indexOf("暴雪") != -1))//暴雪
            {
                resoid = R.drawable.s_10;
            } else if ((weatherString.indexOf("扬沙") != -1))//扬沙
            {
                resoid = R.drawable.s_11;
            } else if ((weatherString.indexOf("沙尘") != -1))//沙尘
            {
                resoid = R.drawable.s_11;
            } else if ((weatherString.indexOf("雾") != -1))//雾
            {
                resoid = R.drawable.s_12;
            } else//默认
            {
                resoid = R.drawable.s_2;
            }
        } else//有多云或晴
        {
            resoid = R.drawable.s_1;
        }
        return resoid;
    }

    /**
     * Ignores null fixes; a usable fix copies address, time and city into data, queues the weather
     * fetch and stops the client.
     */
    public class MyLocationListener implements BDLocationListener
    {

        @Override
        public void onReceiveLocation(BDLocation location)
        {
            if (location != null)
            {
                data.location = location.getAddrStr();//获取详细地址信息
                data.updateTime = location.getTime();//获取定位时间
                data.city = location.getCity();//获取城市

                // A null city leaves cityName at its previous value (empty at first), and the
                // weather task still runs with that value.
                if (data.city != null)
                {
                    // Drops the final character, e.g. "北京市" becomes "北京", which is the form passed
                    // to getWeather.
                    data.cityName = data.city.substring(0,data.city.length() - 1);//去掉最后一个字
                }

                // The blocking fetch and the parse run off the listener's thread, so they write
                // data's weather fields after this callback has returned.
                AsynProcess.getBGProcess().execute(new SimpleBGProcess()
                {
                    @Override
                    public boolean doInBackground()
                    {
                        String weather = getWeather(data.cityName);
                        parseWeather(weather);
                        Logger.beginInfo().p(data).end();
                        return false;
                    }
                });
                // Stopped right after queuing, not after the fetch, so stopping does not depend on
                // whether the weather request succeeds.
                mLocationClient.stop();

            }
        }

    }

    /**
     * Holder shared by the listener and the weather task; the strings start empty except
     * updateTime, and the three Weather fields stay null until a reply yields at least three days.
     * toString leaves out updateTime.
     */
    public static class LBSData
    {
        public String location = "";
        public String updateTime;
        public String city = "";
        public String cityName = "";

        public Weather weather0;
        public Weather weather1;
        public Weather weather2;

        @Override
        public String toString()
        {
            return "LBSData{" +
                    "location='" + location + '\'' +
                    ", city='" + city + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", weather0=" + weather0 +
                    ", weather1=" + weather1 +
                    ", weather2=" + weather2 +
                    '}';
        }
    }

    /**
     * One day's forecast; the dash strings are placeholders, and imageResource starts at s_2, the
     * same drawable imageResoId falls back to.
     */
    public static class Weather
    {
        public String temperature = "----";
        public String tempH = "-";
        public String tempL = "-";
        public String  weather = "--";
        public int     imageResource = R.drawable.s_2;
        public String  wind = "--";
        public int     day = 0;

        @Override
        public String toString()
        {
            return "Weather{" +
                    "temperature='" + temperature + '\'' +
                    ", weather='" + weather + '\'' +
                    ", imageResource=" + imageResource +
                    ", wind='" + wind + '\'' +
                    ", day=" + day +
                    '}';
        }
    }
}
