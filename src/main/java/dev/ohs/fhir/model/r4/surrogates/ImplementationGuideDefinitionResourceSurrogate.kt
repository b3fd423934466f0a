/*
 * Converts a resource entry of an ImplementationGuide definition between the model and a
 * serializable form. Single primitives travel as a raw field plus an underscore Element.
 * fhirVersion, a repeating code, travels as two parallel lists matched by index, one of codes and
 * one of elements. Empty lists become null in fromModel, and null lists become empty in toModel.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionResourceExampleSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRVersion
import kotlinx.serialization.Serializable

/**
 * reference has no default, so input without it fails to decode in kotlinx.serialization with a
 * missing-field error.
 */
@Serializable
internal data class ImplementationGuideDefinitionResourceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var reference: Reference,
  var fhirVersion: List<String?>? = null,
  var _fhirVersion: List<Element?>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = ImplementationGuideDefinitionResourceExampleSerializer::class)
  var example: ImplementationGuide.Definition.Resource.Example? = null,
  var groupingId: String? = null,
  var _groupingId: Element? = null,
) {
  /**
   * When fhirVersion is null, a list of nulls as long as _fhirVersion stands in for it, so
   * elements sent without codes still yield entries; for example, two elements and no codes give
   * two Enumerations with null values. Otherwise the result has one entry per code, and getOrNull
   * pairs index i with _fhirVersion[i], or with null when that list is shorter or absent.
   */
  fun toModel(): ImplementationGuide.Definition.Resource =
    ImplementationGuide.Definition.Resource(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      reference = reference,
      fhirVersion = (fhirVersion ?: List(_fhirVersion?.size ?: 0) { null }).mapIndexed { i, v -> Enumeration.of(v?.let { FHIRVersion.fromCode(it) }, _fhirVersion?.getOrNull(i)) },
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      example = example,
      groupingId = Id.of(groupingId, _groupingId),
    )

  companion object {
    // _fhirVersion is kept only if some entry has a non-null element, so a list whose toElement()
    // results are all null is sent as null rather than as a list of nulls. The code list may hold
    // nulls for entries with no value.
    fun fromModel(model: ImplementationGuide.Definition.Resource): ImplementationGuideDefinitionResourceSurrogate =
      ImplementationGuideDefinitionResourceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        reference = model.reference,
        fhirVersion = model.fhirVersion.map { it.value?.code }.takeIf { it.isNotEmpty() },
        _fhirVersion = model.fhirVersion.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        name = model.name?.value,
        _name = model.name?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        example = model.example,
        groupingId = model.groupingId?.value,
        _groupingId = model.groupingId?.toElement(),
      )
  }
}
