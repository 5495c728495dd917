package com.veltenex.chinachess.mid;

//棋盘数据类(单例模式),只保存当前走棋的一方
public class MID_ChessBoard {

	public enum SIDE {
		RED,
		BLACK,
	};

	private static MID_ChessBoard self = null;
	private SIDE curSide = SIDE.RED;//当前一方,对局结束后为胜利方

	private MID_ChessBoard() {
	}

	public static MID_ChessBoard getInstace() {
		if(self == null)
			self = new MID_ChessBoard();
		return self;
	}

	//新开一局,红方先走
	public void newGame() {
		curSide = SIDE.RED;
	}

	//当前一方认输,另一方胜利
	public void giveUp() {
		curSide = (curSide == SIDE.RED) ? SIDE.BLACK : SIDE.RED;
	}

	public SIDE getCurSide() {
		return curSide;
	}
}
