/*
 * Converts a SubstancePolymer resource between surrogate and model. The resource-level fields
 * meta, implicitRules, language, text and contained travel alongside the polymer's own lists.
 * toModel turns absent lists into empty ones and zips the modification values with their Elements.
 * fromModel reverses both steps, keeping the value and Element lists index-aligned.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.SubstancePolymer
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.SubstancePolymerMonomerSetSerializer
import dev.ohs.fhir.model.r4.serializers.SubstancePolymerRepeatSerializer
import kotlinx.serialization.Serializable

/**
 * `class` is backquoted because class is a Kotlin keyword; the property name is still class.
 * implicitRules and language are primitives with underscore Element twins, while meta, text and
 * the CodeableConcept fields use the serializers named on them.
 */
@Serializable
internal data class SubstancePolymerSurrogate(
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
  var `class`: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var geometry: CodeableConcept? = null,
  var copolymerConnectivity: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var modification: List<String?>? = null,
  var _modification: List<Element?>? = null,
  var monomerSet: List<@Serializable(with = SubstancePolymerMonomerSetSerializer::class) SubstancePolymer.MonomerSet>? = null,
  var repeat: List<@Serializable(with = SubstancePolymerRepeatSerializer::class) SubstancePolymer.Repeat>? = null,
) {
  /**
   * implicitRules becomes a Uri and language a Code. For modification, if both lists are absent
   * the result is empty. If one is absent, it is padded with nulls to the other's size. zip then
   * pairs entries by index and stops at the shorter list. With values ["a","b"] and no Elements,
   * the pairs ("a",null) and ("b",null) go to String.of, and any null result is dropped.
   */
  fun toModel(): SubstancePolymer =
    SubstancePolymer(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      `class` = `class`,
      geometry = geometry,
      copolymerConnectivity = copolymerConnectivity.orEmpty(),
      modification = if (modification == null && _modification == null) emptyList() else (modification ?: List(_modification!!.size) { null }).zip(_modification ?: List(modification!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4.String.of(v, e) },
      monomerSet = monomerSet.orEmpty(),
      repeat = repeat.orEmpty(),
    )

  companion object {
    // Empty lists become null. Each modification list is kept only if it has at least one non-null
    // entry. Both lists are mapped from the same model list, so they stay in step: index 1 of
    // _modification belongs to index 1 of modification.
    fun fromModel(model: SubstancePolymer): SubstancePolymerSurrogate =
      SubstancePolymerSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        `class` = model.`class`,
        geometry = model.geometry,
        copolymerConnectivity = model.copolymerConnectivity.takeIf { it.isNotEmpty() },
        modification = model.modification.map { it.value }.takeIf { it.any { v -> v != null } },
        _modification = model.modification.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        monomerSet = model.monomerSet.takeIf { it.isNotEmpty() },
        repeat = model.repeat.takeIf { it.isNotEmpty() },
      )
  }
}
