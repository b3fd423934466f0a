/*
 * Converts a FHIR R4B Contract.Term.Offer to and from a serializable form in which each primitive
 * is split into a value field and a parallel underscore field holding its element data, such as
 * text and _text or linkId and _linkId. fromModel splits the primitives and turns empty lists into
 * null. toModel merges each pair back and turns absent lists into empty ones.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.String as R4bString
import dev.ohs.fhir.model.r4b.UnsignedInt
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so keys missing from the serialized input decode
 * as null.
 */
@Serializable
internal data class ContractTermOfferSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var party: List<Contract.Term.Offer.Party>? = null,
  var topic: Reference? = null,
  var type: CodeableConcept? = null,
  var decision: CodeableConcept? = null,
  var decisionMode: List<CodeableConcept>? = null,
  var answer: List<Contract.Term.Offer.Answer>? = null,
  var text: String? = null,
  var _text: Element? = null,
  var linkId: List<String?>? = null,
  var _linkId: List<Element?>? = null,
  var securityLabelNumber: List<Int?>? = null,
  var _securityLabelNumber: List<Element?>? = null,
) {
  /**
   * Each repeated primitive is rebuilt by pairing values with elements by position. For example,
   * linkId ["a","b"] with no _linkId pairs with [null,null] and gives two strings. When both lists
   * are present, zip stops at the shorter one.
   */
  fun toModel(): Contract.Term.Offer =
    Contract.Term.Offer(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      party = party ?: emptyList(),
      topic = topic,
      type = type,
      decision = decision,
      decisionMode = decisionMode ?: emptyList(),
      answer = answer ?: emptyList(),
      text = R4bString.of(text, _text),
      // A missing value or element list is padded with nulls so both halves can be zipped.
      linkId =
        if (linkId == null && _linkId == null) emptyList()
        else
          (linkId ?: List(_linkId!!.size) { null }).zip(_linkId ?: List(linkId!!.size) { null }).map { (v, e) ->
            R4bString.of(v, e)!!
          },
      securityLabelNumber =
        if (securityLabelNumber == null && _securityLabelNumber == null) emptyList()
        else
          (securityLabelNumber ?: List(_securityLabelNumber!!.size) { null })
            .zip(_securityLabelNumber ?: List(securityLabelNumber!!.size) { null })
            .map { (v, e) -> UnsignedInt.of(v, e)!! },
    )

  companion object {
    // A value list with no non-null entries becomes null. An element list is kept only if some
    // entry has element data, and its gaps are filled with Element() so positions still line up.
    // For example, values ["a",null] with elements [null,E] give linkId ["a",null] and _linkId
    // [Element(),E].
    fun fromModel(model: Contract.Term.Offer): ContractTermOfferSurrogate =
      ContractTermOfferSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        party = model.party.ifEmpty { null },
        topic = model.topic,
        type = model.type,
        decision = model.decision,
        decisionMode = model.decisionMode.ifEmpty { null },
        answer = model.answer.ifEmpty { null },
        text = model.text?.value,
        _text = model.text?.toElement(),
        linkId = model.linkId.map { it.value }.let { if (it.all { v -> v == null }) null else it },
        _linkId =
          model.linkId
            .map { it.toElement() }
            .let { if (it.all { e -> e == null }) null else it }
            ?.map { it ?: Element() },
        securityLabelNumber = model.securityLabelNumber.map { it.value }.let { if (it.all { v -> v == null }) null else it },
        _securityLabelNumber =
          model.securityLabelNumber
            .map { it.toElement() }
            .let { if (it.all { e -> e == null }) null else it }
            ?.map { it ?: Element() },
      )
  }
}
