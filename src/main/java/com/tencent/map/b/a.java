/*
 * Checks whether a signature string fits a package name. a() lazily creates one shared instance.
 * The boolean a first requires i.a(packageName) and i.b(signature) to return true. Data.a then
 * compares seven signature positions with values derived from a hash of the package name, and
 * positions 0 and 1 with a table checksum over the name. Finally, positions 27 and 28 must match a
 * checksum over the first 27 signature characters.
 */
package com.tencent.map.b;

public final class a {

	// 懒汉式单例类
	private a() {
	}

	private static a a = null;

	/**
	 * synchronized makes concurrent first calls get the same instance.
	 */
	public static synchronized a a() {
		if (a == null) {
			a = new a();
			return a;
		} else {
			return a;
		}
	}

	/**
	 * 鉴权校验入口
	 *
	 * @return true:校验通过，false：签名非法
	 */
	public final boolean a(String packageName, String signature) {
		if (!i.a(packageName) || !i.b(signature)) {
			return false;
		}
		boolean verifyResult = this.new Data().a(packageName, signature);
		if (!verifyResult) {
			return false;
		}

		// 对 signature 前 27 个字符查表计算校验值，与第 28、29 位字符比较
		int hexLow = 0;
		// Reading up to index 28 requires a signature of at least 29 characters.
		for (int index = 0; index < 27; index++) {
			hexLow = (hexLow >> 8 & 0xff) ^ i.b[(hexLow ^ i
					.a(signature.charAt(index))) & 0xff];
		}

		// The checksum's low five bits pick the character expected at index 27 and the next five
		// bits the one at index 28.
		final boolean verify2_result = (signature.charAt(27) == i.a
				.charAt(hexLow & 0x1f))
				&& (signature.charAt(28) == i.a
						.charAt(hexLow >> 5 & 0x1f));

		return verify2_result;
	}

	// 校验 signature 中由 packageName 推算出的字符
	private class Data {

		public boolean a(String packageName, String signature) {

			// 字符值之和与长度混合得到的散列值
			int h = 0;
			for (int index = 0; index < packageName.length(); index++) {
				h += i.a(packageName.charAt(index));
			}
			// + binds tighter than ^, so h = (len*128 + len) XOR sum; a 3-character name gives 387
			// XOR sum.
			h = (packageName.length() << 7) + packageName.length() ^ h;

			/** 与 signature 第 5，8，13，15，20，22，27 位字符对应 **/
			final int verify1 = (h * 9 + 10) / 3 + 36 & 0x1F;
			final boolean verify1_result = signature.charAt(4) == i.a
					.charAt(verify1);

			final int verify2 = (h * 5 + 11) / 5 & 0x1F;
			final boolean verify2_result = signature.charAt(7) == i.a
					.charAt(verify2);

			final int verify3 = (h + 10) / 3 << 3 & 0x1F;
			final boolean verify3_result = signature.charAt(12) == i.a
					.charAt(verify3);

			final int verify4 = (h * 3 + 19) / 9 & 0x1F;
			final boolean verify4_result = signature.charAt(14) == i.a
					.charAt(verify4);

			final int verify5 = (h * 3 + 39) / 8 & 0x1F;
			final boolean verify5_result = signature.charAt(19) == i.a
					.charAt(verify5);

			final int verify6 = (h / 23 + 67) / 7 & 0x1F;
			final boolean verify6_result = signature.charAt(21) == i.a
					.charAt(verify6);

			final int verify7 = ((h + 23) / 6 + 3) * 7 & 0x1F;
			final boolean verify7_result = signature.charAt(26) == i.a
					.charAt(verify7);

			if (verify1_result && verify2_result && verify3_result
					&& verify4_result && verify5_result && verify6_result
					&& verify7_result) {
				// 对 packageName 查表计算校验值，与 signature 第 1、2 位字符比较
				int hexHight = 0;
				for (int index = 0; index < packageName.length(); index++) {
					hexHight = (hexHight >> 8 & 0xff) ^ i.b[(hexHight ^ i
							.a(packageName.charAt(index))) & 0xff];
				}
				final boolean verify_result = (signature.charAt(0) == i.a
						.charAt(hexHight & 0x1f /* &31 */))
						&& (signature.charAt(1) == i.a
								.charAt(hexHight >> 5 & 0x1f));
				return verify_result;
			}

			return false;
		}

	}

}
