/*
 * Converts between PML unit trees and XML node trees, in both directions. Parts of a unit that XML
 * elements cannot hold directly are encoded with reserved names. A missing or non-XML name becomes
 * element any, with a __key__ attribute holding the name; the unit type becomes a __type__
 * attribute; units of type = become XML attributes; and text alongside children becomes a child
 * named _. The string entry points parse the input, convert it recursively and serialise the
 * result, returning null when any step throws.
 */
package com.lorrivex.mtk.util;

import com.lorrivex.mtk.pml.PmlInStream;
import com.lorrivex.mtk.pml.PmlOutStream;
import com.lorrivex.mtk.pml.ntv.Unit;
import com.lorrivex.mtk.xml.Attr;
import com.lorrivex.mtk.xml.Node;
import com.lorrivex.mtk.xml.XmlInputStream;
import com.lorrivex.mtk.xml.XmlOutputStream;

public class XmlPmlUtil 
{
    /**
     * True when the name cannot be written as an element name under Node's identifier rules; null
     * or empty counts as not special.
     */
    public static boolean hasSpecial(String name)
    {
        if(name == null || name.length() == 0){
            return false;
        }else if(Node.isIdentifyStartChar(name.charAt(0))){
            for(int i=1; i<name.length(); i++){
                if(!Node.isIdentifyChar(name.charAt(i))){
                    return true;
                }
            }
        }else{
            return true;
        }
            
        return false;
    }
    
    /**
     * Any exception, including a parse failure, is swallowed and null is returned; xml2pml(String)
     * does the same.
     */
    public static String pml2xml(String value)
    {
        String s = null;
        
        try{
            PmlInStream pml = new PmlInStream(value);
            XmlOutputStream xml = new XmlOutputStream();
            
            pml2xml(pml.unit(), xml.node());
            
            s = xml.toXml();
        }catch(Exception e){
        
        }
        
        return s;
    }
    
    public static void pml2xml(Unit unit, Node node)
    {
        if(!unit.nameIsEmpty()){
            node.setName(unit.name());
        }else{
            node.setName(ANY_TAG);
        }
        
        if(!unit.typeIsEmpty()){
            node.setAttr(TYPE_TAG, unit.type());
        }
        
        if(!unit.valueIsEmpty()){
            // A simple value becomes element text; otherwise each child is sorted into text, an
            // attribute or a child element.
            if(unit.valueIsSimple()){
                node.setValue(unit.valueString());
            }else{
                for(Unit child: unit.children()){
                    if(!child.nameIsEmpty() && child.name().equals(CONTENT_TAG)){
                        node.setValue(child.valueString());                    
                    }else if(!child.typeIsEmpty() && child.type().equals(ATTR_TAG)){
                        node.addAttr(new Attr(child.name(), child.valueString()));
                    }else{
                        boolean isMap = !unit.typeIsEmpty() && unit.type().equals(MAP_TAG);
                        boolean name_special = hasSpecial(child.name());
                        // Under a map-typed unit, or for a name XML cannot use, the child goes
                        // into an any element keyed by __key__, and the parent is marked as a map
                        // so xml2pml restores the name.
                        if(isMap || name_special){
                            node.setAttr(TYPE_TAG, MAP_TAG);
                            
                            Node item = new Node();
                            
                            String name = child.name();
                            item.addAttr(new Attr(KEY_TAG, name));
                            // The name is cleared so the recursive call names the item any, then
                            // restored so the caller's unit is left as it was.
                            child.name(null);
                            pml2xml(child, item);
                            child.name(name);
                            node.addChild(item);
                        }else{
                            Node elem = new Node();
                            pml2xml(child, elem);
                        
                            node.addChild(elem);
                        }
                    }
                }
            }
        }
    }
    
    public static String xml2pml(String value)
    {
        String s = null;
        try{
            XmlInputStream xml = new XmlInputStream(value);
            PmlOutStream pml = new PmlOutStream();
            
            xml2pml(xml.node(), pml.unit());
            
            s = pml.toPml();
        }catch(Exception e){
        
        }
            
        return s;
    }
    
    public static void xml2pml(Node node, Unit unit)
    {
        String type = "";
        
        if(!node.nameIsEmpty()){
            String name = node.getName();
            // any is the placeholder for an unnamed unit, so it sets no name.
            if(!name.equals(ANY_TAG)){
                unit.name(name);
            }
        }
        
        Attr attr = node.getAttr(TYPE_TAG);
        if(attr != null){
            type = attr.getValue();
            unit.type(type);
        }
        
        if(!node.attrIsEmpty()){
            for(Attr attibute: node.attrs()){
                String name = attibute.getName();
                // These two carry the type and the key, which are handled elsewhere, so they are
                // not copied as attribute units.
                if(name.equals(TYPE_TAG) || name.equals(KEY_TAG)){
                
                }else{
                    unit.add(new Unit(name, ATTR_TAG, attibute.getValue()));
                }
            }
        }
        
        if(!node.nodeIsEmpty()){
            for(Node item: node.children()){
                attr = item.getAttr(KEY_TAG);
                // A __key__ is honoured only under a map-typed node; the key is applied after the
                // recursion, so it overrides the element name.
                if(type.equals(MAP_TAG) && attr != null){
                    Unit child = new Unit();
                    xml2pml(item, child);
                    child.name(attr.getValue());
                    unit.add(child);
                }else{
                    Unit child = new Unit();
                    xml2pml(item, child);
                    unit.add(child);
                }
            }
        }
        
        if(!node.contentIsEmpty()){
            // Text becomes the value when the unit has none yet; otherwise it is kept as a child
            // named _, the form pml2xml turns back into text.
            if(unit.valueIsEmpty()){
               unit.value(node.getValue());             
            }else{
               unit.add(new Unit(CONTENT_TAG, null, node.getValue()));
            }
        }
    }
    
    /**
     * Reserved names used by both directions; each must match between pml2xml and xml2pml for data
     * to convert back.
     */
    private static final String ANY_TAG = "any"; 
    private static final String KEY_TAG  = "__key__";
    private static final String TYPE_TAG = "__type__";
    private static final String CONTENT_TAG = "_";
    private static final String MAP_TAG = "map";
    private static final String ATTR_TAG = "=";
}
