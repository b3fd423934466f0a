package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * relation and relatedDevice have no default, so decoding fails when either is absent; the other
 * fields may be omitted.
 */
@Serializable
public data class DeviceDefinitionLinkSurrogate(
  /**
   * Unique id for inter-element referencing.
   */
  public var id: String? = null,
  /**
   * Additional content defined by implementations.
   */
  public var `extension`: List<@Serializable(with = ExtensionSerializer::class)
      Extension>? = null,
  /**
   * Extensions that cannot be ignored even if unrecognized.
   */
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)
      Extension>? = null,
  /**
   * A description of the relationship between the device described in the device
   * definition's context and the linked device, included as context for the user. For
   * example: 'A wireless connection formed to pair the headset to the relayed activity tracker
   * device.' This should not be used as an alternative to structured information, e.g. type,
   * modality and bodySite.
   */
  @Serializable(with = CodingSerializer::class)
  public var relation: Coding,
  /**
   * A reference to the linked device or device type, e.g. a Device instance, DeviceDefinition
   * or SubstanceDefinition.
   */
  @Serializable(with = CodeableReferenceSerializer::class)
  public var relatedDevice: CodeableReference,
) {
  /**
   * Absent extension lists become empty lists, since the model's lists are non-null.
   */
  public fun toModel(): DeviceDefinition.Link = DeviceDefinition.Link(
    id = id,
    `extension` = `extension` ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    relation = relation,
    relatedDevice = relatedDevice,
  )


  public companion object {
    // Empty lists become null, so the surrogate never holds an empty list. Because toModel turns
    // null back into an empty list, model to surrogate to model gives an equal model, but a
    // surrogate holding an empty list comes back holding null.
    public fun fromModel(model: DeviceDefinition.Link): DeviceDefinitionLinkSurrogate =
        DeviceDefinitionLinkSurrogate(
          id = model.id,
          `extension` =
              if (model.extension.isEmpty()) null
              else model.extension,
          modifierExtension =
              if (model.modifierExtension.isEmpty()) null
              else model.modifierExtension,
          relation = model.relation,
          relatedDevice = model.relatedDevice,
        )
  }
}
