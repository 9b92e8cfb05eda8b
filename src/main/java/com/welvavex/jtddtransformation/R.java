package com.welvavex.jtddtransformation;

public final class R {
	private R(){
		
	}
}
