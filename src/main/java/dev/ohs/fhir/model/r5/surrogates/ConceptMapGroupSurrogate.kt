/*
 * Converts a ConceptMap group to and from its serializable surrogate. source and target are
 * canonical primitives: fromModel splits each into a value and an underscore-prefixed Element, and
 * toModel rejoins them with Canonical.of. The element list and the unmapped part pass through
 * unchanged to their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupElementSerializer
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupUnmappedSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * element and unmapped need no conversion here because ConceptMapGroupElementSerializer and
 * ConceptMapGroupUnmappedSerializer handle those nested types. An empty element list is stored as
 * null and restored as an empty list.
 */
@Serializable
internal data class ConceptMapGroupSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var source: String? = null,
  var _source: Element? = null,
  var target: String? = null,
  var _target: Element? = null,
  var element: List<@Serializable(with = ConceptMapGroupElementSerializer::class) ConceptMap.Group.Element>? = null,
  @Serializable(with = ConceptMapGroupUnmappedSerializer::class) var unmapped: ConceptMap.Group.Unmapped? = null,
) {
  /**
   * source and target each become a Canonical built from their own value and element pair.
   */
  fun toModel(): ConceptMap.Group =
    ConceptMap.Group(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      source = Canonical.of(source, _source),
      target = Canonical.of(target, _target),
      element = element.orEmpty(),
      unmapped = unmapped,
    )

  companion object {
    fun fromModel(model: ConceptMap.Group): ConceptMapGroupSurrogate =
      ConceptMapGroupSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        source = model.source?.value,
        _source = model.source?.toElement(),
        target = model.target?.value,
        _target = model.target?.toElement(),
        element = model.element.ifEmpty { null },
        unmapped = model.unmapped,
      )
  }
}
