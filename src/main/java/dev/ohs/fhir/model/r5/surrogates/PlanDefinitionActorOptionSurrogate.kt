/*
 * Converts PlanDefinition.Actor.Option to and from a flat serializable form where each primitive
 * value and its sibling underscore Element are separate properties. toModel joins each pair into
 * one wrapped value and fromModel splits them again, with lists mapped empty-to-null outward and
 * null-to-empty inward.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
data class PlanDefinitionActorOptionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var typeCanonical: String? = null,
  var _typeCanonical: Element? = null,
  var typeReference: Reference? = null,
  var role: CodeableConcept? = null,
) {

  /**
   * Null lists become empty lists, so the built model never holds null collections.
   */
  fun toModel(): PlanDefinition.Actor.Option {
    return PlanDefinition.Actor.Option(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type =
        type?.let {
          // Built only when a type code is present, so a _type Element without a code is dropped
          // here.
          Enumeration.of(PlanDefinition.ActionParticipantType.fromCode(it), _type)
        },
      typeCanonical = Canonical.of(typeCanonical, _typeCanonical),
      typeReference = typeReference,
      role = role,
    )
  }

  companion object {
    /**
     * Each wrapped primitive yields both its raw value and its metadata Element.
     */
    fun fromModel(model: PlanDefinition.Actor.Option): PlanDefinitionActorOptionSurrogate {
      return PlanDefinitionActorOptionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        typeCanonical = model.typeCanonical?.value,
        _typeCanonical = model.typeCanonical?.toElement(),
        typeReference = model.typeReference,
        role = model.role,
      )
    }
  }
}
