/*
 * Converts a contract term's offer between the domain model and a flat serializable surrogate.
 * Nested parts such as parties and answers keep their own serializers and pass through unchanged,
 * while the text primitive and the repeated linkId and securityLabelNumber are split into values
 * and underscore-named Elements by fromModel and joined again by toModel.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermOfferAnswerSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermOfferPartySerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every member is optional. linkId and securityLabelNumber each pair with an Element list by
 * position, and either side of a pair may be absent on its own.
 */
@Serializable
internal data class ContractTermOfferSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var party: List<@Serializable(with = ContractTermOfferPartySerializer::class) Contract.Term.Offer.Party>? = null,
  @Serializable(with = ReferenceSerializer::class) var topic: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var decision: CodeableConcept? = null,
  var decisionMode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var answer: List<@Serializable(with = ContractTermOfferAnswerSerializer::class) Contract.Term.Offer.Answer>? = null,
  var text: String? = null,
  var _text: Element? = null,
  var linkId: List<String?>? = null,
  var _linkId: List<Element?>? = null,
  var securityLabelNumber: List<Int?>? = null,
  var _securityLabelNumber: List<Element?>? = null,
) {
  /**
   * Lists default to empty, and text is rebuilt with the model String, spelled out since plain
   * String is kotlin.String here. For each repeated primitive, two null lists give an empty list;
   * otherwise the absent one is filled with nulls to the other's size and the two are zipped, so
   * _linkId = [e] with linkId = null yields one String.of(null, e). zip drops items past the end
   * of the shorter list, and !! throws when a factory returns null.
   */
  fun toModel(): Contract.Term.Offer =
    Contract.Term.Offer(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      party = party.orEmpty(),
      topic = topic,
      type = type,
      decision = decision,
      decisionMode = decisionMode.orEmpty(),
      answer = answer.orEmpty(),
      text = dev.ohs.fhir.model.r5.String.of(text, _text),
      linkId = if (linkId == null && _linkId == null) { emptyList() } else { (linkId ?: List(_linkId!!.size) { null }).zip(_linkId ?: List(linkId!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      securityLabelNumber = if (securityLabelNumber == null && _securityLabelNumber == null) { emptyList() } else { (securityLabelNumber ?: List(_securityLabelNumber!!.size) { null }).zip(_securityLabelNumber ?: List(securityLabelNumber!!.size) { null }).map { (value, element) -> UnsignedInt.of(value, element)!! } },
    )

  companion object {
    // Empty model lists become null. Each repeated primitive is split into a value list and an
    // Element list, and each is replaced by null when all its entries are null, which all also
    // reports for an empty list.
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
        linkId = model.linkId.map { it.value }.takeUnless { it.all { v -> v == null } },
        _linkId = model.linkId.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        securityLabelNumber = model.securityLabelNumber.map { it.value }.takeUnless { it.all { v -> v == null } },
        _securityLabelNumber = model.securityLabelNumber.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
      )
  }
}
