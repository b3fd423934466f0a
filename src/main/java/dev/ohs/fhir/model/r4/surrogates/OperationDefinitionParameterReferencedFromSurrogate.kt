/*
 * Converts an OperationDefinition parameter's referencedFrom entry to and from a serializable
 * shape in which each primitive is split into a plain value field and an underscore-prefixed
 * Element field. Decoding fills the surrogate and toModel joins each pair; fromModel splits them
 * again for encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.OperationDefinition
import kotlinx.serialization.Serializable

/**
 * Missing lists become empty in toModel, and source is required: the !! throws when String.of
 * returns null for it.
 */
@Serializable
internal data class OperationDefinitionParameterReferencedFromSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var source: String? = null,
  var _source: Element? = null,
  var sourceId: String? = null,
  var _sourceId: Element? = null
) {

  /*
   * Convert surrogate to a normal class.
   */
  fun toModel() =
    OperationDefinition.Parameter.ReferencedFrom(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      source = dev.ohs.fhir.model.r4.String.of(source, _source)!!,
      sourceId = dev.ohs.fhir.model.r4.String.of(sourceId, _sourceId)
    )

  /**
   * Empty lists map to null here, and toModel's orEmpty turns null back into an empty list, so
   * both round-trip alike.
   */
  companion object {
    /*
     * Convert normal class to a surrogate.
     */
    fun fromModel(model: OperationDefinition.Parameter.ReferencedFrom) =
      OperationDefinitionParameterReferencedFromSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        source = model.source.value,
        _source = model.source.toElement(),
        sourceId = model.sourceId?.value,
        _sourceId = model.sourceId?.toElement()
      )
  }
}
