/*
 * Holds a ranking entry for one month, as the monthName and sortNo fields, together with its list
 * of ranked users. Each user is a RankDataBean that carries an avatar, a nickname, a position and
 * a coin total. Both classes are plain Serializable beans with no logic, so a Rank and its whole
 * list can pass through Java serialization.
 */
package com.example.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class Rank implements Serializable {

    /**
     * monthName : 7月
     * sortNo : 1
     */

    private String monthName;
    private String sortNo;
    /**
     * Java serialization of a Rank writes this list and every RankDataBean in it. The List
     * implementation assigned here must itself be serializable, or writing fails with
     * NotSerializableException. A null list is allowed and stays null.
     */
    private List<RankDataBean> rankData;

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public List<RankDataBean> getRankData() {
        return rankData;
    }

    public void setRankData(List<RankDataBean> rankData) {
        this.rankData = rankData;
    }

    public static class RankDataBean implements Serializable {

        private String avatar;
        private String avatarMapPath;
        private String nickname;
        /**
         * This position is an int, unlike the String sortNo of the enclosing Rank, and nothing
         * here ties the two together.
         */
        private int sort;
        private int totalIncomeCoins;
        private String userId;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatarMapPath() {
            return avatarMapPath;
        }

        public void setAvatarMapPath(String avatarMapPath) {
            this.avatarMapPath = avatarMapPath;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getTotalIncomeCoins() {
            return totalIncomeCoins;
        }

        public void setTotalIncomeCoins(int totalIncomeCoins) {
            this.totalIncomeCoins = totalIncomeCoins;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
