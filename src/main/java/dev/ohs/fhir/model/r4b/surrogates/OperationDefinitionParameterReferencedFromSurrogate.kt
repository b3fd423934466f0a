/*
 * Converts between the serialized form of an operation parameter's referenced-from entry and its
 * model type. Each string is split into a plain value field and an underscore-prefixed Element,
 * following FHIR JSON's convention for primitive extensions. toModel merges each pair back and
 * fromModel splits them again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.OperationDefinition
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so any missing key still decodes.
 */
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
   * The !! makes source required: toModel throws if String.of returns null for it, while sourceId
   * may stay null. Missing lists become empty lists.
   */
  fun toModel() =
    OperationDefinition.Parameter.ReferencedFrom(
      id = this@OperationDefinitionParameterReferencedFromSurrogate.id,
      extension = this@OperationDefinitionParameterReferencedFromSurrogate.extension ?: listOf(),
      modifierExtension =
        this@OperationDefinitionParameterReferencedFromSurrogate.modifierExtension ?: listOf(),
      source =
        dev.ohs.fhir.model.r4b.String.of(value = this@OperationDefinitionParameterReferencedFromSurrogate.source, element = this@OperationDefinitionParameterReferencedFromSurrogate._source)!!,
      sourceId =
        dev.ohs.fhir.model.r4b.String.of(value = this@OperationDefinitionParameterReferencedFromSurrogate.sourceId, element = this@OperationDefinitionParameterReferencedFromSurrogate._sourceId),
    )

  companion object {
    // Empty lists become null, so a round trip turns null into empty and back to null. A null
    // sourceId leaves both sourceId fields null.
    fun fromModel(model: OperationDefinition.Parameter.ReferencedFrom) =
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
