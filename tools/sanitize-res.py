#!/usr/bin/env python3
"""Rewrite AAR resources for Debian's aapt (Android 10 framework): <id name=x/> -> <item type="id">,
and drop every android:ATTR that framework-res.apk lacks (android:lStar and other API 31+ attributes).
Usage: sanitize-res.py <framework attrs file> <res dir>..."""
import os, re, sys
known = set(open(sys.argv[1]).read().split())
def unknown(m): return m.group(1) not in known
for root_dir in sys.argv[2:]:
    for dp, _, fs in os.walk(root_dir):
        for f in fs:
            if not f.endswith('.xml'): continue
            p = os.path.join(dp, f); s = open(p, encoding='utf-8').read(); o = s
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: '' if unknown(m) else m.group(0), s)
            s = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>', lambda m: '' if unknown(m) else m.group(0), s, flags=re.S)
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m) else m.group(0), s)
            if s != o: open(p, 'w', encoding='utf-8').write(s)
