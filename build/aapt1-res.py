"""Rewrites an unpacked library's res/ folder (never the app's) into the syntax that aapt v1 reads.

- <id name="x"/> in values           -> <item type="id" name="x"/>
- format= on <attr name="android:..."> in a declare-styleable -> dropped
- <dimen name="x">30%</dimen>          -> <item type="fraction" ...>, its @dimen/x uses -> @fraction/x
- <macro name="m">@x</macro>           -> each @macro/m replaced by its value, the macro dropped
- forward @id/x in layouts             -> every id referenced so declared in values/aapt1-ids.xml
"""
import os
import re
import sys

res = sys.argv[1]
macros = {}
ids = set()
files = []
for folder in sorted(os.listdir(res)):
    path = os.path.join(res, folder)
    if not os.path.isdir(path):
        continue
    for name in sorted(os.listdir(path)):
        if name.endswith(".xml"):
            files.append((folder, os.path.join(path, name)))

for folder, f in files:
    if folder.startswith("values"):
        text = open(f, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()

fractions = set()
for folder, f in files:
    if folder.startswith("values"):
        fractions.update(re.findall(r'<dimen name="([^"]+)">[-0-9.]+%</dimen>', open(f, encoding="utf-8").read()))

for folder, f in files:
    text = open(f, encoding="utf-8").read()
    new = text
    if folder.startswith("values"):
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
        new = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                     r'<item name="\1" type="fraction">\2</item>', new)
        fractions.update(re.findall(r'<item name="([^"]+)" type="fraction">', new))
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
    for name in fractions:
        new = new.replace("@dimen/" + name + "<", "@fraction/" + name + "<")
    for name, value in macros.items():
        new = new.replace("@macro/" + name, value)
    ids.update(re.findall(r'@id/([A-Za-z0-9_]+)', new))
    if new != text:
        open(f, "w", encoding="utf-8").write(new)

declared = set()
for folder, f in files:
    if folder.startswith("values"):
        declared.update(re.findall(r'<item type="id" name="([^"]+)"', open(f, encoding="utf-8").read()))
missing = sorted(ids - declared)
if missing:
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "aapt1-ids.xml"), "w", encoding="utf-8") as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in missing:
            out.write('  <item type="id" name="%s"/>\n' % name)
        out.write("</resources>\n")
