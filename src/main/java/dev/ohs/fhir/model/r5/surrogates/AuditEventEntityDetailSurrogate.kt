/*
 * Converts between AuditEvent.Entity.Detail and a kotlinx.serialization surrogate. toModel builds
 * the model after decoding, and fromModel builds the surrogate before encoding. Extension lists
 * are null in the surrogate when the model has them empty, so a round trip keeps them equal. type
 * and value are required and pass through unchanged, each encoded by its custom serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.AuditEventEntityDetailValueSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class AuditEventEntityDetailSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept,
  @Serializable(with = AuditEventEntityDetailValueSerializer::class)
  public var value: AuditEvent.Entity.Detail.Value,
) {
  /**
   * orEmpty turns missing extension lists into empty ones, so the model never holds null lists.
   */
  public fun toModel(): AuditEvent.Entity.Detail =
    AuditEvent.Entity.Detail(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      value = value,
    )

  public companion object {
    // ifEmpty maps an empty list to null, which matches the surrogate's default value for those
    // fields.
    public fun fromModel(model: AuditEvent.Entity.Detail): AuditEventEntityDetailSurrogate =
      AuditEventEntityDetailSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        value = model.value,
      )
  }
}
