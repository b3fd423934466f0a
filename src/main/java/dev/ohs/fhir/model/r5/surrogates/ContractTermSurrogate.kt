/*
 * Converts a contract term between the domain model and a flat shape that kotlinx.serialization
 * can read and write. The primitive fields issued and text are each split into a raw value and an
 * underscore-prefixed Element, and joined again when the model is rebuilt. Lists are null in the
 * surrogate when empty and non-null in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Period
import kotlinx.serialization.Serializable

/**
 * offer has no default, so decoding fails when the input lacks it; every other field may be
 * absent.
 */
@Serializable
internal data class ContractTermSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: Identifier? = null,
  var issued: String? = null,
  var _issued: Element? = null,
  var applies: Period? = null,
  var topic: Contract.Term.Topic? = null,
  var type: CodeableConcept? = null,
  var subType: CodeableConcept? = null,
  var text: String? = null,
  var _text: Element? = null,
  var securityLabel: List<Contract.Term.SecurityLabel>? = null,
  var offer: Contract.Term.Offer,
  var asset: List<Contract.Term.Asset>? = null,
  var action: List<Contract.Term.Action>? = null,
  var group: List<Contract.Term>? = null,
) {
  /**
   * Each value is paired with its Element to rebuild issued and text, and orEmpty turns absent
   * lists into empty ones.
   */
  fun toModel() =
    Contract.Term(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier,
      issued = DateTime.of(FhirDateTime.fromString(issued), _issued),
      applies = applies,
      topic = topic,
      type = type,
      subType = subType,
      text = dev.ohs.fhir.model.r5.String.of(text, _text),
      securityLabel = securityLabel.orEmpty(),
      offer = offer,
      asset = asset.orEmpty(),
      action = action.orEmpty(),
      group = group.orEmpty(),
    )

  companion object {
    // ifEmpty turns empty lists into null, so toModel's orEmpty restores them: an empty asset list
    // becomes null here and an empty list again there.
    fun fromModel(model: Contract.Term) =
      ContractTermSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier,
        issued = model.issued?.value?.toString(),
        _issued = model.issued?.toElement(),
        applies = model.applies,
        topic = model.topic,
        type = model.type,
        subType = model.subType,
        text = model.text?.value,
        _text = model.text?.toElement(),
        securityLabel = model.securityLabel.ifEmpty { null },
        offer = model.offer,
        asset = model.asset.ifEmpty { null },
        action = model.action.ifEmpty { null },
        group = model.group.ifEmpty { null },
      )
  }
}
