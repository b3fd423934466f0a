/*
 * Converts the type entry of an ElementDefinition between its model form and a serializable form
 * that follows FHIR JSON's split into value properties and underscore-prefixed Element properties.
 * toModel rebuilds the model after decoding, and fromModel splits it before encoding. Empty lists
 * are carried as null in between.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * profile, targetProfile and aggregation each pair a value list with an underscore Element list
 * matched by index. code and versioning pair a single value with a single Element.
 */
@Serializable
internal data class ElementDefinitionTypeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var profile: List<String?>? = null,
  var _profile: List<Element?>? = null,
  var targetProfile: List<String?>? = null,
  var _targetProfile: List<Element?>? = null,
  var aggregation: List<String?>? = null,
  var _aggregation: List<Element?>? = null,
  var versioning: String? = null,
  var _versioning: Element? = null,
) {
  /**
   * code is asserted non-null after Uri.of, so a null result throws. profile and targetProfile zip
   * the value and Element lists, padding a missing side with nulls before each Canonical.of result
   * is asserted. aggregation follows the code list only, asserts every code non-null, and takes
   * Elements by index with getOrNull. versioning is built only when its code is present, so a
   * _versioning with no code is not carried into the model.
   */
  fun toModel(): ElementDefinition.Type =
    ElementDefinition.Type(
      id = id,
      extension = extension.orEmpty(),
      code = Uri.of(code, _code)!!,
      profile = if (profile == null && _profile == null) { emptyList() } else { (profile ?: List(_profile!!.size) { null }).zip(_profile ?: List(profile!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      targetProfile = if (targetProfile == null && _targetProfile == null) { emptyList() } else { (targetProfile ?: List(_targetProfile!!.size) { null }).zip(_targetProfile ?: List(targetProfile!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      aggregation = aggregation.orEmpty().mapIndexed { i, code -> Enumeration.of(ElementDefinition.AggregationMode.fromCode(code!!), _aggregation?.getOrNull(i)) },
      versioning = versioning?.let { Enumeration.of(ElementDefinition.ReferenceVersionRules.fromCode(it), _versioning) },
    )

  companion object {
    // Enumerations are written as their code strings for fromCode to read back. Each value or
    // Element list becomes null when it is empty or all its entries are null.
    fun fromModel(model: ElementDefinition.Type): ElementDefinitionTypeSurrogate =
      ElementDefinitionTypeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        code = model.code.value,
        _code = model.code.toElement(),
        profile = model.profile.map { it.value }.takeUnless { it.all { v -> v == null } },
        _profile = model.profile.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        targetProfile = model.targetProfile.map { it.value }.takeUnless { it.all { v -> v == null } },
        _targetProfile = model.targetProfile.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        aggregation = model.aggregation.map { it.value?.code }.takeUnless { it.all { v -> v == null } },
        _aggregation = model.aggregation.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        versioning = model.versioning?.value?.code,
        _versioning = model.versioning?.toElement(),
      )
  }
}
