#!/usr/bin/env python3
"""Rewrites AAR resource XML (merged for aapt2) so that aapt1 against the API 29 framework reads it:
<id name=".."/> becomes <item type="id" .../>, format= is dropped from android: attrs, and framework attrs
newer than API 29 become local attrs (android:X -> android_X) in declare-styleable, or are removed."""
import re, sys

known = set(open(sys.argv[1]).read().split())
renamed = set()

def fix(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    def newer(name):
        return name not in known
    def styleable_attr(m):
        if not newer(m.group(1)):
            return m.group(0)
        renamed.add(m.group(1))
        return f'<attr name="android_{m.group(1)}"'
    text = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"', styleable_attr, text)
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                  lambda m: '' if newer(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                  lambda m: '' if newer(m.group(1)) else m.group(0), text)
    text = re.sub(r'\?android:attr/([A-Za-z0-9_]+)',
                  lambda m: '?attr/android_' + m.group(1) if newer(m.group(1)) else m.group(0), text)
    return text

for path in sys.argv[2:]:
    with open(path, encoding='utf-8') as f:
        old = f.read()
    new = fix(old)
    if new != old:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(new)

if renamed:
    with open(sys.argv[1] + '.renamed', 'a') as f:
        f.write(''.join(name + '\n' for name in sorted(renamed)))
