/*
 * Converts an implementation guide definition resource entry between its domain model and a flat
 * serializable form. Each primitive is split into a raw value and an Element held in the
 * underscore-prefixed property, the way FHIR JSON carries a primitive's id and extensions. toModel
 * joins each pair into a typed wrapper, and fromModel splits it again. Empty model lists are
 * stored here as null, and null lists become empty lists in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.terminologies.FHIRVersion
import kotlinx.serialization.Serializable

/**
 * reference is the only property without a default, so kotlinx.serialization rejects input that
 * lacks it; every other property may be absent.
 */
@Serializable
internal data class ImplementationGuideDefinitionResourceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var reference: Reference,
  var fhirVersion: List<String?>? = null,
  var _fhirVersion: List<Element?>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var isExample: Boolean? = null,
  var _isExample: Element? = null,
  var profile: List<String?>? = null,
  var _profile: List<Element?>? = null,
  var groupingId: String? = null,
  var _groupingId: Element? = null,
) {
  /**
   * For fhirVersion, a null value list is padded with nulls to the length of _fhirVersion, so two
   * elements and no codes give two Enumerations with null values, each carrying its element.
   * Element i is taken by index, or null past the end. For profile, the missing side is padded to
   * the other's length, and zip stops at the shorter list when both are present. Any pair that
   * Canonical.of turns into null makes the !! throw.
   */
  fun toModel(): ImplementationGuide.Definition.Resource =
    ImplementationGuide.Definition.Resource(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      reference = reference,
      fhirVersion = (fhirVersion ?: List(_fhirVersion?.size ?: 0) { null }).mapIndexed { i, code -> Enumeration.of(code?.let { FHIRVersion.fromCode(it) }, _fhirVersion?.getOrNull(i)) },
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      description = Markdown.of(description, _description),
      isExample = dev.ohs.fhir.model.r5.Boolean.of(isExample, _isExample),
      profile = if (profile == null && _profile == null) { emptyList() } else { (profile ?: List(_profile!!.size) { null }).zip(_profile ?: List(profile!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      groupingId = Id.of(groupingId, _groupingId),
    )

  companion object {
    // takeUnless turns a list whose values are all null, including an empty list, into null. An
    // empty profile list therefore becomes null here and becomes emptyList again in toModel.
    fun fromModel(model: ImplementationGuide.Definition.Resource): ImplementationGuideDefinitionResourceSurrogate =
      ImplementationGuideDefinitionResourceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        reference = model.reference,
        fhirVersion = model.fhirVersion.map { it.value?.code }.takeUnless { it.all { v -> v == null } },
        _fhirVersion = model.fhirVersion.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        name = model.name?.value,
        _name = model.name?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        isExample = model.isExample?.value,
        _isExample = model.isExample?.toElement(),
        profile = model.profile.map { it.value }.takeUnless { it.all { v -> v == null } },
        _profile = model.profile.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        groupingId = model.groupingId?.value,
        _groupingId = model.groupingId?.toElement(),
      )
  }
}
