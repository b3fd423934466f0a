/*
 * Converts a ConceptMap.Group between the model and the flat form kotlinx.serialization reads and
 * writes. Source and target are URIs, and their versions are strings. Each of these four is
 * carried as a value field plus an underscore field for its id and extensions, and is rejoined by
 * Uri.of or String.of. Element entries and the unmapped rule go through their own serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ConceptMapGroupElementSerializer
import dev.ohs.fhir.model.r4.serializers.ConceptMapGroupUnmappedSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * All properties have null defaults, so a group with none of its keys still decodes.
 */
@Serializable
internal data class ConceptMapGroupSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var source: String? = null,
  var _source: Element? = null,
  var sourceVersion: String? = null,
  var _sourceVersion: Element? = null,
  var target: String? = null,
  var _target: Element? = null,
  var targetVersion: String? = null,
  var _targetVersion: Element? = null,
  var element: List<@Serializable(with = ConceptMapGroupElementSerializer::class) ConceptMap.Group.Element>? = null,
  @Serializable(with = ConceptMapGroupUnmappedSerializer::class)
  var unmapped: ConceptMap.Group.Unmapped? = null,
) {
  /**
   * Nothing here is forced non-null. Empty or missing extension, modifierExtension and element
   * lists all become empty lists.
   */
  fun toModel(): ConceptMap.Group =
    ConceptMap.Group(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      source = Uri.of(source, _source),
      sourceVersion = dev.ohs.fhir.model.r4.String.of(sourceVersion, _sourceVersion),
      target = Uri.of(target, _target),
      targetVersion = dev.ohs.fhir.model.r4.String.of(targetVersion, _targetVersion),
      element = element.orEmpty(),
      unmapped = unmapped,
    )

  companion object {
    // Reads the value and element from each of the four optional primitives with safe calls, so a
    // missing source or version leaves both of its fields null. Empty lists become null.
    fun fromModel(model: ConceptMap.Group): ConceptMapGroupSurrogate =
      ConceptMapGroupSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        source = model.source?.value,
        _source = model.source?.toElement(),
        sourceVersion = model.sourceVersion?.value,
        _sourceVersion = model.sourceVersion?.toElement(),
        target = model.target?.value,
        _target = model.target?.toElement(),
        targetVersion = model.targetVersion?.value,
        _targetVersion = model.targetVersion?.toElement(),
        element = model.element.takeIf { it.isNotEmpty() },
        unmapped = model.unmapped,
      )
  }
}
