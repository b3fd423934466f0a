/*
 * Converts a DeviceDefinition Specialization model to and from a flat serializable form that keeps
 * each primitive's value and its Element in separate fields, such as systemType and _systemType.
 * toModel rebuilds the model and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DeviceDefinition.Specialization
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.String
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Specialization], holding primitive values and their elements separately.
 */
@Serializable
public data class DeviceDefinitionSpecializationSurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var systemType: kotlin.String? = null,
  public var _systemType: Element? = null,
  public var version: kotlin.String? = null,
  public var _version: Element? = null,
) {
  /**
   * String.of merges each value with its element; the !! makes a null result for systemType throw,
   * while version may stay null.
   */
  public fun toModel(): Specialization = Specialization(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    systemType = String.of(value = systemType, element = _systemType)!!,
    version = String.of(value = version, element = _version)
  )

  public companion object {
    // Empty extension lists are stored as null, and toModel turns null back into an empty list, so
    // a round trip keeps the model unchanged.
    public fun fromModel(model: Specialization): DeviceDefinitionSpecializationSurrogate =
        DeviceDefinitionSpecializationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      systemType = model.systemType.value,
      _systemType = model.systemType.toElement(),
      version = model.version?.value,
      _version = model.version?.toElement()
    )
  }
}
