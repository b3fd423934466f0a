/*
 * Serializable flat form of an operation parameter's referencedFrom entry, where each primitive is
 * split into a raw value and an underscore-prefixed Element. toModel merges each pair back into
 * one typed value, and fromModel splits it again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.OperationDefinition.Parameter.ReferencedFrom
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class OperationDefinitionParameterReferencedFromSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var source: String? = null,
  var _source: Element? = null,
  var sourceId: String? = null,
  var _sourceId: Element? = null,
) {
  /**
   * Null extension lists become empty lists. The !! makes this throw when String.of yields null
   * for source, so source is required while sourceId may stay null.
   */
  fun toModel(): ReferencedFrom =
    ReferencedFrom(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      source = dev.ohs.fhir.model.r5.String.of(source, _source)!!,
      sourceId = dev.ohs.fhir.model.r5.String.of(sourceId, _sourceId),
    )

  companion object {
    // Empty lists are stored as null, the reverse of toModel's defaulting. A null sourceId leaves
    // both of its fields null.
    fun fromModel(model: ReferencedFrom): OperationDefinitionParameterReferencedFromSurrogate =
      OperationDefinitionParameterReferencedFromSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        source = model.source.value,
        _source = model.source.toElement(),
        sourceId = model.sourceId?.value,
        _sourceId = model.sourceId?.toElement(),
      )
  }
}
