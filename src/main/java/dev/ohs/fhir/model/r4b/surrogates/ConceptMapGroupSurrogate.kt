/*
 * Converts a ConceptMap.Group to and from a flat serializable form in which each primitive field
 * is split into a raw value and a sibling underscore-prefixed Element. fromModel splits each field
 * into that pair, and toModel passes the pair back to Uri.of or String.of to rebuild the typed
 * field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ConceptMap
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ConceptMapGroupElementSerializer
import dev.ohs.fhir.model.r4b.serializers.ConceptMapGroupUnmappedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so absent JSON properties decode without error.
 */
@Serializable
data class ConceptMapGroupSurrogate(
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
  var element:
    List<@Serializable(with = ConceptMapGroupElementSerializer::class) ConceptMap.Group.Element>? =
    null,
  @Serializable(with = ConceptMapGroupUnmappedSerializer::class)
  var unmapped: ConceptMap.Group.Unmapped? = null,
) {
  companion object {
    /**
     * An empty list becomes null and is stored as absent. For example, a model with no extensions
     * gives extension = null.
     */
    fun fromModel(model: ConceptMap.Group): ConceptMapGroupSurrogate {
      return ConceptMapGroupSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        source = model.source?.value,
        _source = model.source?.toElement(),
        sourceVersion = model.sourceVersion?.value,
        _sourceVersion = model.sourceVersion?.toElement(),
        target = model.target?.value,
        _target = model.target?.toElement(),
        targetVersion = model.targetVersion?.value,
        _targetVersion = model.targetVersion?.toElement(),
        element = model.element.ifEmpty { null },
        unmapped = model.unmapped,
      )
    }
  }

  /**
   * A null list is restored as emptyList(), so the rebuilt Group never holds a null list, and an
   * empty list and a missing one end up the same after a round trip.
   */
  fun toModel(): ConceptMap.Group {
    return ConceptMap.Group(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      source = Uri.of(source, _source),
      sourceVersion = dev.ohs.fhir.model.r4b.String.of(sourceVersion, _sourceVersion),
      target = Uri.of(target, _target),
      targetVersion = dev.ohs.fhir.model.r4b.String.of(targetVersion, _targetVersion),
      element = element ?: emptyList(),
      unmapped = unmapped,
    )
  }
}
