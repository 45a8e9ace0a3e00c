#!/usr/bin/env bash
# Compiles src/pending/java together with src/main/java (in target-pending/, beside the real
# build) and lists the remaining errors per file: Kotlin first, then javac. While the Kotlin side
# has errors, javac sees only the Kotlin classes of src/main/java.
# Usage: bash build/pending.sh [path filter]   -> target-pending/errors.txt, a count per file
cd "$(dirname "$0")/.."
out=${PENDING_OUT:-target-pending}
mkdir -p "$out"
log="$out/build.log"
mvn -B -Dout="$out" -Ppending-kt,pending-java compile > "$log" 2>&1
if grep -q '^\[ERROR\] .*kotlin' "$log" || grep -q '^e: ' "$log"; then
  mvn -B -Dout="$out" -Ppending-java compile >> "$log" 2>&1
fi
# Kotlin: "[ERROR] file:///path:line:col message"; javac: "[ERROR] /path:[line,col] message"
awk '/^\[ERROR\]/ { if (e) print e; e = $0; next } e && /^ *symbol:/ { sub(/^ */, " ("); e = e $0 ")"; print e; e = "" }
  END { if (e) print e }' "$log" \
  | sed -n -E 's#^\[ERROR\] (file://)?'"$PWD"'/(src/[^: ]+\.(kt|java))(:|:\[)([0-9]+)[:,]([0-9]+)\]? (.*)#\2:\5: \7#p' \
  | sort -u | sort -t: -k1,1 -k2,2n > "$out/errors.txt"
cut -d: -f1 "$out/errors.txt" | sort | uniq -c | sort -rn ${1:+| grep "$1"}
echo "$(wc -l < "$out/errors.txt") errors in $(cut -d: -f1 "$out/errors.txt" | sort -u | wc -l) files; all of them: $out/errors.txt"
