package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceUsage
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization surrogate for [DeviceUsage.Adherence]. This is a helper class that replicates the internal
 * fields of [DeviceUsage.Adherence] for the sole purpose of serialization and deserialization.
 */
@Serializable
public data class DeviceUsageAdherenceSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<
    @Serializable(with = ExtensionSerializer::class)
    Extension
  >? =
    null,
  public var code: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept,
  public var reason: List<
    @Serializable(with = CodeableConceptSerializer::class)
    CodeableConcept
  >? =
    null,
) {
  /** Converts this surrogate into an instance of [DeviceUsage.Adherence]. */
  public fun toModel(): DeviceUsage.Adherence =
    DeviceUsage.Adherence(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code,
      reason = reason ?: emptyList(),
    )

  /**
   * Empty lists become null here, the same value as the property defaults, and toModel turns null
   * back into emptyList. An empty repeated field and a missing one therefore give the same model.
   * code has no default, so the surrogate cannot be built, or decoded, without it. id is copied as
   * is, null included.
   */
  public companion object {
    /** Converts an instance of [DeviceUsage.Adherence] into its surrogate. */
    public fun fromModel(model: DeviceUsage.Adherence): DeviceUsageAdherenceSurrogate =
      DeviceUsageAdherenceSurrogate(
        id = model.id,
        extension = model.extension.let { if (it.isEmpty()) null else it },
        modifierExtension = model.modifierExtension.let { if (it.isEmpty()) null else it },
        code = model.code,
        reason = model.reason.let { if (it.isEmpty()) null else it },
      )
  }
}
