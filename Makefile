FRAMEWORK = $(shell dpkg -L android-framework-res | grep 'framework-res\.apk$$')
SOURCES = src/main/java/me/dm7/barcodescanner
pairs = sed -n 's/.*int \(\w*\) *= *\(0x\w*\);/\1=\2/p' $(1) | sort
view = grep -A1 'E: $(1) ' build/layout | grep -q "=@$$(sed -n 's/^$(2)=//p' build/ids)$$"

.PHONY: all test

all:
	mkdir -p build/classes
	javac -d build/classes $(SOURCES)/core/R.java $(SOURCES)/zxing/R.java
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I $(FRAMEWORK) -F build/res.ap_ -J build

test: all
	$(call pairs,build/R.java) > build/ids
	for r in core zxing; do $(call pairs,$(SOURCES)/$$r/R.java) | diff build/ids - || exit 1; done
	aapt dump xmltree build/res.ap_ res/layout/merge_camera_preview_view_finder.xml > build/layout
	$(call view,FrameLayout,camera_preview)
	$(call view,View,view_finder_view)
