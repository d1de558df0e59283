/*
 * Serializable poll bean, usually built from one JSON object of the poll list. id_sondage is
 * parsed from a string, data is the question, and response is a string holding a JSON array of
 * answers, each with id_sondage_answer and data. Any parse failure is logged and leaves the object
 * partly filled, with mapRep possibly empty, which APPollManager uses to drop the poll.
 */
package com.milerix.manager.sondage.bean;

import android.annotation.SuppressLint;
import android.util.Log;

import com.milerix.manager.log.APLog;
import com.milerix.manager.sondage.APPollManager;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bean describing a poll and its possible answers
 */
@SuppressLint("UseSparseArrays")
public class APSondage implements Serializable {

	private static final long							serialVersionUID	= 1579185396101980165L;
	private int											id_sondage;
	private String										question;
	/**
	 * Keys are answer ids, values answer texts; the insertion order is kept and becomes the
	 * dialog's row order.
	 */
	private LinkedHashMap<Integer, String>	mapRep;

	public APSondage(JSONObject aJSONObject) {
		// Created before the try so the map is never null even when parsing fails at the first
		// field.
		this.mapRep = new LinkedHashMap<Integer, String>();
		try {
			this.id_sondage = Integer.parseInt(aJSONObject.getString("id_sondage"));
			this.question = aJSONObject.getString("data");
			// The field is JSON text inside a string and is parsed a second time. Example:
			// "[{\"id_sondage_answer\":\"12\",\"data\":\"Oui\"}]" yields {12:"Oui"}.
			JSONArray response = new JSONArray(aJSONObject.getString("response"));
			for (int i = 0; i < response.length(); i++) {
				JSONObject aTemp = (JSONObject) response.get(i);
				// A repeated answer id replaces the earlier text but keeps its first position.
				this.mapRep.put(Integer.valueOf(aTemp.getString("id_sondage_answer")), aTemp.getString("data"));
			}
			for (Map.Entry<Integer, String> aEntry : mapRep.entrySet()) {
				Log.wtf("POLL", "Item : " + aEntry.getValue());
				Log.wtf("POLL", "Key : " + aEntry.getKey());
			}
		} catch (Exception e) {
			// Answers read before the failure stay in mapRep, so a poll broken partway through
			// still counts as answerable.
			APLog.printError(APPollManager.class, e);
		}
	}

	/**
	 * @return the id_sondage
	 */
	public int getId_sondage() {
		return this.id_sondage;
	}

	/**
	 * @return the mapRep
	 */
	public LinkedHashMap<Integer, String> getMapRep() {
		return this.mapRep;
	}

	/**
	 * @return the question
	 */
	public String getQuestion() {
		return this.question;
	}

	/**
	 * @param id_sondage
	 *          the id_sondage to set
	 */
	public void setId_sondage(int id_sondage) {
		this.id_sondage = id_sondage;
	}

	/**
	 * @param mapRep
	 *          the mapRep to set
	 */
	public void setMapRep(LinkedHashMap<Integer, String> mapRep) {
		this.mapRep = mapRep;
	}

	/**
	 * @param question
	 *          the question to set
	 */
	public void setQuestion(String question) {
		this.question = question;
	}

	/**
	 * Stores the given map as is, without copying it.
	 */
	public APSondage(int id_sondage, String question, LinkedHashMap<Integer, String> mapRep) {
		this.id_sondage = id_sondage;
		this.question = question;
		this.mapRep = mapRep;

	}
}
