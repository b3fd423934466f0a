/*
 * Converts a contract term between its in-memory model and the flat shape that
 * kotlinx.serialization reads and writes. The surrogate mirrors the JSON form: the primitive
 * fields issued and text are each split into a plain value and an underscore-prefixed Element.
 * Empty lists are held as null rather than as an empty list. toModel and fromModel convert between
 * the two shapes in opposite directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermOfferSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermTopicSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * offer is the only property without a default, so decoding input that lacks it fails instead of
 * producing a term.
 */
@Serializable
internal data class ContractTermSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = IdentifierSerializer::class)
  var identifier: Identifier? = null,
  var issued: String? = null,
  var _issued: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var applies: Period? = null,
  @Serializable(with = ContractTermTopicSerializer::class)
  var topic: Contract.Term.Topic? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var subType: CodeableConcept? = null,
  var text: String? = null,
  var _text: Element? = null,
  var securityLabel: List<Contract.Term.SecurityLabel>? = null,
  @Serializable(with = ContractTermOfferSerializer::class)
  var offer: Contract.Term.Offer,
  var asset: List<Contract.Term.Asset>? = null,
  var action: List<Contract.Term.Action>? = null,
  var group: List<Contract.Term>? = null,
) {

  /**
   * Each null list becomes an empty list, so the model never holds null collections. The issued
   * string is parsed and then joined with _issued into one DateTime, and text is rejoined the same
   * way.
   */
  fun toModel(): Contract.Term =
    Contract.Term(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier,
      issued = DateTime.of(FhirDateTime.fromString(issued), _issued),
      applies = applies,
      topic = topic,
      type = type,
      subType = subType,
      text = dev.ohs.fhir.model.r4.String.of(text, _text),
      securityLabel = securityLabel ?: listOf(),
      offer = offer,
      asset = asset ?: listOf(),
      action = action ?: listOf(),
      group = group ?: listOf(),
    )

  companion object {
    // takeIf turns every empty list into null, and toModel turns it back. For example, extension =
    // [] becomes null here and [] again after toModel. issued and text are split into a value
    // string and an Element.
    fun fromModel(model: Contract.Term) =
      ContractTermSurrogate(
        id = model.id,
        extension = model.extension.takeIf(List<Extension>::isNotEmpty),
        modifierExtension = model.modifierExtension.takeIf(List<Extension>::isNotEmpty),
        identifier = model.identifier,
        issued = model.issued?.value?.toString(),
        _issued = model.issued?.toElement(),
        applies = model.applies,
        topic = model.topic,
        type = model.type,
        subType = model.subType,
        text = model.text?.value,
        _text = model.text?.toElement(),
        securityLabel = model.securityLabel.takeIf(List<Contract.Term.SecurityLabel>::isNotEmpty),
        offer = model.offer,
        asset = model.asset.takeIf(List<Contract.Term.Asset>::isNotEmpty),
        action = model.action.takeIf(List<Contract.Term.Action>::isNotEmpty),
        group = model.group.takeIf(List<Contract.Term>::isNotEmpty)
      )
  }
}
