/*
 * Converts a Contract.Term.Offer to and from a flat serializable form in which each primitive
 * field is split into a raw value and an underscore-prefixed Element. fromModel splits primitives
 * and turns empty lists into null, and toModel pairs each value with its Element again to rebuild
 * the primitives and turns absent lists into empty ones. Round-tripping relies on the value and
 * element lists staying index-aligned.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermOfferAnswerSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermOfferPartySerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ContractTermOfferSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var party:
    List<@Serializable(with = ContractTermOfferPartySerializer::class) Contract.Term.Offer.Party>? =
    null,
  @Serializable(with = ReferenceSerializer::class) var topic: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var decision: CodeableConcept? = null,
  var decisionMode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var answer:
    List<@Serializable(with = ContractTermOfferAnswerSerializer::class) Contract.Term.Offer.Answer>? =
    null,
  var text: String? = null,
  var _text: Element? = null,
  var linkId: List<String?>? = null,
  var _linkId: List<Element?>? = null,
  var securityLabelNumber: List<Int?>? = null,
  var _securityLabelNumber: List<Element?>? = null
) {
  /**
   * Non-list fields pass through directly, and each absent list becomes an empty list.
   */
  public fun toModel(): Contract.Term.Offer {
    // For a repeated primitive, if only one of the two lists is present, the missing one is
    // replaced by a same-length list of nulls so zip keeps every entry. For example, linkId
    // ["a","b"] with _linkId null gives the pairs ("a",null) and ("b",null). If both lists are
    // present with different lengths, zip stops at the shorter one.
    return Contract.Term.Offer(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      identifier.orEmpty(),
      party.orEmpty(),
      topic,
      type,
      decision,
      decisionMode.orEmpty(),
      answer.orEmpty(),
      dev.ohs.fhir.model.r4.String.of(text, _text),
      if (linkId == null && _linkId == null) emptyList()
      else (linkId ?: _linkId!!.map { null }).zip(_linkId ?: linkId!!.map { null }) { value, element
        ->
        dev.ohs.fhir.model.r4.String.of(value, element)!!
      },
      if (securityLabelNumber == null && _securityLabelNumber == null) emptyList()
      else
        (securityLabelNumber ?: _securityLabelNumber!!.map { null }).zip(
          _securityLabelNumber ?: securityLabelNumber!!.map { null }
        ) { value, element ->
          UnsignedInt.of(value, element)!!
        }
    )
  }

  public companion object {
    /**
     * A value list is kept only if at least one value is non-null. An element list is kept only if
     * some entry has a non-null Element, and its null gaps are then filled with empty Element()
     * objects so positions still line up with the values. For example, two linkIds where only the
     * second carries an element give _linkId [Element(), e2].
     */
    public fun fromModel(model: Contract.Term.Offer): ContractTermOfferSurrogate {
      return ContractTermOfferSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        party = model.party.takeIf { it.isNotEmpty() },
        topic = model.topic,
        type = model.type,
        decision = model.decision,
        decisionMode = model.decisionMode.takeIf { it.isNotEmpty() },
        answer = model.answer.takeIf { it.isNotEmpty() },
        text = model.text?.value,
        _text = model.text?.toElement(),
        linkId = model.linkId.map { it.value }.takeIf { it.any { it != null } },
        _linkId = model.linkId.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
        securityLabelNumber = model.securityLabelNumber.map { it.value }.takeIf { it.any { it != null } },
        _securityLabelNumber = model.securityLabelNumber.map { it.toElement() }.takeIf {
          // Same rule as _linkId: null when no entry has an element, otherwise gaps are filled to
          // keep alignment.
          it.any { it != null }
        }?.map { it ?: Element() },
      )
    }
  }
}
