package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.entity.GetQuestionDetailInfo;
import com.garriza.healthSDK.network.entity.GetQuestionListInfo;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Question list reply, parsed by hand in fromJson.
 */
public class GetQuestionListAck extends AckMsg {

	/**
	 * Stays null until a question with answers is parsed. After that it refers to the answer list
	 * of the last such question.
	 */
	public List<GetQuestionDetailInfo> AnswersListInfo = null;
	public List<GetQuestionListInfo> QuestionListInfo = new ArrayList<GetQuestionListInfo>();
	public List<GetQuestionDetailInfo> GetAnswers = new ArrayList<GetQuestionDetailInfo>();

	/**
	 * @return the questionList
	 */
	public List<GetQuestionListInfo> getQuestionListInfo() {

		return QuestionListInfo;
	}

	/**
	 * @return the getAnswers
	 */
	public List<GetQuestionDetailInfo> getGetAnswers() {

		return GetAnswers;

	}

	/**
	 * @param getAnswers
	 *            the getAnswers to set
	 */
	public void setGetAnswers(List<GetQuestionDetailInfo> getAnswers) {
		GetAnswers = getAnswers;
	}

	/**
	 * @param questionListInfo
	 *            the questionList to set
	 */
	public void setQuestionListInfo(List<GetQuestionListInfo> questionListInfo) {
		QuestionListInfo = questionListInfo;
	}

	public List<GetQuestionDetailInfo> getAnswersListInfo() {

		return AnswersListInfo;
	}

	public void setAnswersListInfo(List<GetQuestionDetailInfo> answersListInfo) {
		AnswersListInfo = answersListInfo;
	}

	/**
	 * Returns false for empty input, the text error, unparsable JSON, or a missing recode or msg.
	 * A successful reply (recode 1) also returns false if the data array is missing or fails
	 * partway, and questions parsed before the failure stay in QuestionListInfo.
	 */
	@Override
	public boolean fromJson(String json) {
		if (Tools.isStrEmpty(json)) {
			return false;
		}
		if (json.equalsIgnoreCase("error")) {
			return false;
		}
		JSONObject obj = null;		
		// A parse failure leaves obj null, and the else branch below turns that into false.
		try {
			obj = new JSONObject(json);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Logger.beginInfo("HTH").p(obj).end();
		if (obj != null) {
			try {
				int rc = obj.getInt("recode");

				this.setRecode(rc);
				this.setMsg(obj.getString("msg"));
			} catch (Exception e) {
				Logger.beginInfo().p(e).end();
				return false;
			}
			try {

				// getJSONArray throws when data is missing. The catch below logs that and, for a
				// successful reply, the method returns false; a failure reply carries no data.
				JSONArray jsondata = obj.getJSONArray("data");

				for (int i = 0; i < jsondata.length(); i++) {

					GetQuestionListInfo questionList = new GetQuestionListInfo();
					JSONObject jsonObject = jsondata.getJSONObject(i);
					// getInt and getString throw on a missing key, so the null checks below never
					// see null. A question without question or answers ends the loop there.
					questionList.setId(jsonObject.getInt("id"));

					if (jsonObject.getString("question") != null) {
						questionList.setQuestion(jsonObject.getString("question"));
					}
					if (jsonObject.getJSONArray("answers") != null) {
						JSONArray answersList = jsonObject.getJSONArray("answers");
						// A new list is made for each question, so each question keeps its own
						// answers.
						AnswersListInfo = new ArrayList<GetQuestionDetailInfo>();
						for (int j = 0; j < answersList.length(); j++) {
							JSONObject answerObject = answersList.getJSONObject(j);
							GetQuestionDetailInfo answerList = new GetQuestionDetailInfo();
							answerList.setScore(answerObject.getInt("score"));
							answerList.setHealthQuestionId(answerObject.getInt("healthQuestionId"));

							if (answerObject.getString("answer") != null) {
								answerList.setAnswer(answerObject.getString("answer"));
							}
							if (answerObject.getString("answerImg") != null) {
								answerList.setAnswerImg(answerObject.getString("answerImg"));
							}

							AnswersListInfo.add(answerList);

						}
						questionList.setAnswers(AnswersListInfo);

					}

					// Appends to the existing list. Calling fromJson twice on one object keeps the
					// questions from both replies.
					QuestionListInfo.add(questionList);
					this.setQuestionListInfo(QuestionListInfo);
				}

			} catch (Exception e) {
				Logger.beginInfo().p(e).end();
				if (getRecode() == 1) {
					return false;
				}
			}
		} else {
			return false;
		}

		return true;
	}

}
