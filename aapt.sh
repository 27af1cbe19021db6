#!/bin/sh
# Resource step, run by exec-maven-plugin in generate-sources (cwd = project dir), after
# maven-dependency-plugin has copied every AAR (transitive too) to target/aar/<scope>/<name>.aar.
#  1. classes.jar and libs/*.jar of each AAR -> target/classes (test scope: target/test-classes)
#  2. AAR res/ made acceptable to aapt1 + API 29 framework: drop -v30+ folders and android:lStar,
#     <id name=..> -> <item type="id" ..>, no format= on android: attrs, "@id/" -> "@+id/"
#  3. aapt1: app res (first -S wins) + all AAR res -> target/resources.apk and target/r/R.txt
#  4. check that the hand-written app R has aapt's ids (pinned by src/main/res/values/public.xml)
#  5. an R class per AAR package: the symbols of its R.txt with aapt's ids (android: attrs that
#     step 2 dropped are put back into styleables by r.awk), compiled into target/classes
set -eu
T=target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/r; mkdir -p $T/r/txt $T/r/src $T/classes $T/test-classes
S=""
for a in $T/aar/*/*.aar; do
  d=$T/aar-x/$(basename $a .aar); mkdir -p $d
  unzip -qo $a classes.jar 'libs/*' 'res/*' R.txt AndroidManifest.xml -d $d 2>/dev/null || true
  out=$T/classes; case $a in $T/aar/test/*) out=$T/test-classes;; esac
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ $out = $T/classes ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -s $d/R.txt ] && cat $d/R.txt >> $T/r/txt/$pkg
  [ -d $d/res ] || continue
  rm -rf $d/res/*-v[3-9][0-9]*
  grep -rlE 'lStar|<id |<attr format="[^"]*" name="android:|"@id/' $d/res | xargs -r sed -i \
    -e '/<attr name="android:lStar"/d' -e 's/ android:lStar="[^"]*"//' -e 's/<id name=/<item type="id" name=/' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' -e 's|"@id/|"@+id/|g'
  S="$S -S $d/res"
done
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -S src/main/res $S $A \
  -F $T/resources.apk -J $T/r --output-text-symbols $T/r
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1 | tr . /)
# each id of the hand-written R that has a resource must have aapt's id; an id with no resource behind it is not checked
awk '/static final class/ { t = $5 } /int [A-Za-z0-9_]+ *= *0x/ { sub(/;.*/, ""); print t, $5, $7 }' src/main/java/$app/R.java |
  while read -r t n v; do ! grep -q "^int $t $n " $T/r/R.txt || grep -qi "^int $t $n $v\$" $T/r/R.txt || { echo "aapt.sh: R.$t.$n = $v in src/main/java/$app/R.java," \
    "aapt gave: $(grep "^int $t $n " $T/r/R.txt) (pin it in res/values/public.xml)"; exit 1; }; done
cat $T/r/txt/* | awk -f r.awk - $T/r/R.txt > $T/r/R-full.txt
for f in $T/r/txt/*; do
  p=${f##*/}; mkdir -p $T/r/src/$p
  awk -v p=$p 'NR == FNR { v[$2 " " $3] = $0; next } ($2 " " $3) in v && !s[$2 " " $3]++ {
      $0 = v[$2 " " $3]; x = $4; for (i = 5; i <= NF; i++) x = x " " $i
      o[$2] = o[$2] "    public static final " $1 " " $3 " = " x ";\n" }
    END { print "package " p ";\npublic final class R {"; for (t in o) print "  public static final class " t " {\n" o[t] "  }"; print "}" }' \
    $T/r/R-full.txt $f > $T/r/src/$p/R.java
done
javac -nowarn -d $T/classes $T/r/src/*/R.java
