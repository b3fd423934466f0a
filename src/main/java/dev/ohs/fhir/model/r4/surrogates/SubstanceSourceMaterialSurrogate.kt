/*
 * Converts a SubstanceSourceMaterial model to and from a flat, kotlinx-serializable shape in which
 * each primitive field is split into a value property and an underscore-prefixed Element property,
 * following FHIR's JSON layout for primitives. fromModel flattens a model for encoding and turns
 * empty lists into null. toModel rebuilds the model after decoding, turning null lists back into
 * empty ones and pairing each value with its Element. Nested types go through the serializers
 * named in the annotations.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSourceMaterialFractionDescriptionSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSourceMaterialOrganismSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSourceMaterialPartDescriptionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so keys missing from the input decode to null.
 * fromModel passes arguments by position, so the constructor order here must match the argument
 * order there.
 */
@Serializable
internal data class SubstanceSourceMaterialSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var sourceMaterialClass: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var sourceMaterialType: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var sourceMaterialState: CodeableConcept? = null,
  @Serializable(with = IdentifierSerializer::class)
  var organismId: Identifier? = null,
  var organismName: String? = null,
  var _organismName: Element? = null,
  var parentSubstanceId: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var parentSubstanceName: List<String?>? = null,
  var _parentSubstanceName: List<Element?>? = null,
  var countryOfOrigin: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var geographicalLocation: List<String?>? = null,
  var _geographicalLocation: List<Element?>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var developmentStage: CodeableConcept? = null,
  var fractionDescription: List<@Serializable(with = SubstanceSourceMaterialFractionDescriptionSerializer::class) SubstanceSourceMaterial.FractionDescription>? = null,
  @Serializable(with = SubstanceSourceMaterialOrganismSerializer::class)
  var organism: SubstanceSourceMaterial.Organism? = null,
  var partDescription: List<@Serializable(with = SubstanceSourceMaterialPartDescriptionSerializer::class) SubstanceSourceMaterial.PartDescription>? = null,
) {
  // Single primitives are rebuilt by handing the value and its Element together to Uri.of, Code.of
  // or String.of. For a repeated primitive, both lists being null gives an empty list. If only one
  // is null, a list of nulls the size of the other takes its place, so zip still pairs by
  // position. For example, parentSubstanceName ["A","B"] with no _parentSubstanceName gives
  // String.of("A", null) and String.of("B", null). If both lists are present but differ in length,
  // zip stops at the shorter list.
  fun toModel() = SubstanceSourceMaterial(
    id,
    meta,
    Uri.of(implicitRules, _implicitRules),
    Code.of(language, _language),
    text,
    contained ?: emptyList(),
    extension ?: emptyList(),
    modifierExtension ?: emptyList(),
    sourceMaterialClass,
    sourceMaterialType,
    sourceMaterialState,
    organismId,
    dev.ohs.fhir.model.r4.String.of(organismName, _organismName),
    parentSubstanceId ?: emptyList(),
    if (parentSubstanceName == null && _parentSubstanceName == null) emptyList() else (parentSubstanceName ?: List(_parentSubstanceName!!.size) { null }).zip(_parentSubstanceName ?: List(parentSubstanceName!!.size) { null }) { v, e -> dev.ohs.fhir.model.r4.String.of(v, e)!! },
    countryOfOrigin ?: emptyList(),
    if (geographicalLocation == null && _geographicalLocation == null) emptyList() else (geographicalLocation ?: List(_geographicalLocation!!.size) { null }).zip(_geographicalLocation ?: List(geographicalLocation!!.size) { null }) { v, e -> dev.ohs.fhir.model.r4.String.of(v, e)!! },
    developmentStage,
    fractionDescription ?: emptyList(),
    organism,
    partDescription ?: emptyList(),
  )

  // Lets callers build a surrogate from a model without an existing instance.
  companion object {
    // Non-primitive lists collapse to null when empty. For a repeated primitive, the value list is
    // dropped when every entry is null, and the Element list is dropped when every toElement
    // result is null. Because all() is true on an empty list, an empty model list gives null for
    // both. Any list that is kept has its null Elements replaced by empty Element() objects, so
    // the positions stay aligned with the values. For example, toElement results [e, null] become
    // [e, Element()].
    fun fromModel(model: SubstanceSourceMaterial) = SubstanceSourceMaterialSurrogate(
      model.id,
      model.meta,
      model.implicitRules?.value,
      model.implicitRules?.toElement(),
      model.language?.value,
      model.language?.toElement(),
      model.text,
      model.contained.ifEmpty { null },
      model.extension.ifEmpty { null },
      model.modifierExtension.ifEmpty { null },
      model.sourceMaterialClass,
      model.sourceMaterialType,
      model.sourceMaterialState,
      model.organismId,
      model.organismName?.value,
      model.organismName?.toElement(),
      model.parentSubstanceId.ifEmpty { null },
      model.parentSubstanceName.map { it.value }.takeUnless { it.all { v -> v == null } },
      model.parentSubstanceName.map { it.toElement() }.takeUnless { it.all { v -> v == null } }?.map { it ?: Element() },
      model.countryOfOrigin.ifEmpty { null },
      model.geographicalLocation.map { it.value }.takeUnless { it.all { v -> v == null } },
      model.geographicalLocation.map { it.toElement() }.takeUnless { it.all { v -> v == null } }?.map { it ?: Element() },
      model.developmentStage,
      model.fractionDescription.ifEmpty { null },
      model.organism,
      model.partDescription.ifEmpty { null },
    )
  }
}
