# Unpacks the AARs given, puts their classes on the class path, links all resources into R.java and target/res.apk.
set -e
t=target
mkdir -p $t/classes $t/gen $t/aar
S=
P=
for a; do
  d=$t/aar/$(echo "$a" | tr / _)
  unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes
  [ ! -d "$d/res" ] || S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/res.apk --extra-packages "${P#:}"
