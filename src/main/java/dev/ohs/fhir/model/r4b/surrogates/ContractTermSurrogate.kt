/*
 * Converts a contract term between its domain model and a flat serializable form. The issued and
 * text primitives are each split into a raw value plus a companion element (issued/_issued,
 * text/_text). toModel rebuilds the model from these fields, and fromModel flattens a model into
 * them. Lists that are null in the surrogate become empty in the model, and empty model lists
 * become null in the surrogate.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.FhirDateTime
import kotlinx.serialization.Serializable

/**
 * offer is the only constructor parameter without a default, so kotlinx deserialization fails when
 * it is absent.
 */
@Serializable
public data class ContractTermSurrogate(
  var id: kotlin.String? = null,
  var extension: kotlin.collections.List<dev.ohs.fhir.model.r4b.Extension>? = null,
  var modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r4b.Extension>? = null,
  var identifier: dev.ohs.fhir.model.r4b.Identifier? = null,
  var issued: String? = null,
  var _issued: dev.ohs.fhir.model.r4b.Element? = null,
  var applies: dev.ohs.fhir.model.r4b.Period? = null,
  var topic: Contract.Term.Topic? = null,
  var type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  var subType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  var text: String? = null,
  var _text: dev.ohs.fhir.model.r4b.Element? = null,
  var securityLabel: kotlin.collections.List<Contract.Term.SecurityLabel>? = null,
  var offer: Contract.Term.Offer,
  var asset: kotlin.collections.List<Contract.Term.Asset>? = null,
  var action: kotlin.collections.List<Contract.Term.Action>? = null,
  var group: kotlin.collections.List<Contract.Term>? = null
) {
  /**
   * Only issued and text are rebuilt, by pairing each raw string with its companion element
   * through DateTime.of and String.of. Other fields pass through unchanged, except null lists,
   * which become empty lists.
   */
  public fun toModel(): Contract.Term =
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
      text = dev.ohs.fhir.model.r4b.String.of(text, _text),
      securityLabel = securityLabel ?: listOf(),
      offer = offer,
      asset = asset ?: listOf(),
      action = action ?: listOf(),
      group = group ?: listOf()
    )

  public companion object {
    // takeUnless turns an empty list into null, so an empty list and a missing one give the same
    // surrogate. issued is stored as its value's toString text plus toElement metadata, and text
    // as its value plus toElement.
    public fun fromModel(model: Contract.Term): ContractTermSurrogate = ContractTermSurrogate(
      id = model.id,
      extension = model.extension.takeUnless { it.isEmpty() },
      modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
      identifier = model.identifier,
      issued = model.issued?.value?.toString(),
      _issued = model.issued?.toElement(),
      applies = model.applies,
      topic = model.topic,
      type = model.type,
      subType = model.subType,
      text = model.text?.value,
      _text = model.text?.toElement(),
      securityLabel = model.securityLabel.takeUnless { it.isEmpty() },
      offer = model.offer,
      asset = model.asset.takeUnless { it.isEmpty() },
      action = model.action.takeUnless { it.isEmpty() },
      group = model.group.takeUnless { it.isEmpty() }
    )
  }
}
