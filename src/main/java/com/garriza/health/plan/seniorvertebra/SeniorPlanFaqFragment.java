/*
 * Shows a FAQ web page for one scheme. newInstance stores the scheme id in the arguments.
 * onCreateView reads the id back and loads the question page into the layout's WebView, with the
 * id as a query parameter.
 */
package com.garriza.health.plan.seniorvertebra;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garriza.health.R;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;

public class SeniorPlanFaqFragment extends Fragment {

    /**
     * Built once, when the class loads, from the base URL that AppConfig returns at that moment.
     */
    private final static String QUESTION_URL = AppConfig.getBaseUrl()+"/CloudHealth/web" +
            "/question.html";
    private static final String ARG_SCHEME_ID = "faq_scheme_id";

    /**
     * Stays 0 until onCreateView reads the arguments; 0 is also used when the argument is missing.
     */
    private int schemeId = 0;

    private View rootView;
    private String questionUrl;

    /**
     * The id goes into the arguments rather than a constructor, so it is kept when the system
     * recreates the fragment through the empty constructor.
     */
    public static SeniorPlanFaqFragment newInstance(int schemeId) {
        SeniorPlanFaqFragment fragment = new SeniorPlanFaqFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SCHEME_ID, schemeId);
        fragment.setArguments(args);
        return fragment;
    }

    public SeniorPlanFaqFragment() {
        // Required empty public constructor
    }

    private void loadQuestionPage(WebView webFaq) {
        webFaq.setVerticalScrollBarEnabled(true);
        StringUtils.configWebView(webFaq);
        // For schemeId 12 the request goes to QUESTION_URL + "?schemeId=12"; the full address is
        // also kept in questionUrl.
        questionUrl = QUESTION_URL + "?schemeId="+ schemeId;
        webFaq.loadUrl(questionUrl);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_senior_plan_faq, container, false);
        WebView webFaq;
        webFaq = (WebView) rootView.findViewById(R.id.webviewFragment);
        if (getArguments() != null) {
            // Read before loadQuestionPage so the URL carries this id.
            schemeId = getArguments().getInt(ARG_SCHEME_ID, 0);
        }
        loadQuestionPage(webFaq);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
