package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Communication
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CommunicationPayloadContentSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable mirror of Communication.Payload. content has no default, so decoding fails when it
 * is missing, while the other fields may be absent.
 */
@Serializable
public data class CommunicationPayloadSurrogate(
  /** Unique id for inter-element referencing. */
  public var id: String? = null,
  /**
   * May be used to represent additional information that is not part of the basic definition of
   * the element. To make the use of extensions safe and manageable, there is a strict set of
   * governance applied to the definition and use of extensions. Though any implementer can define
   * an extension, there is a set of requirements that SHALL be met as part of the definition of the
   * extension.
   */
  public var extension: List<Extension>? = null,
  /**
   * May be used to represent additional information that is not part of the basic definition of
   * the element and that modifies the understanding of the element in which it is contained and/or
   * the understanding of the containing element's descendants. Usually modifier elements provide
   * negation or qualification. To make the use of extensions safe and manageable, there is a strict
   * set of governance applied to the definition and use of extensions. Though any implementer can
   * define an extension, there is a set of requirements that SHALL be met as part of the definition
   * of the extension. Applications processing a resource are required to check for modifier
   * extensions. Modifier extensions SHALL NOT change the meaning of any elements on Resource or
   * DomainResource (including cannot change the meaning of modifierExtension itself).
   */
  public var modifierExtension: List<Extension>? = null,
  /** A communicated content (or for multi-part communications, one portion of the communication). */
  @Serializable(CommunicationPayloadContentSerializer::class)
  public var content: Communication.Payload.Content,
) {

  public fun toModel(): Communication.Payload {
    // Absent extension lists are read as empty lists, so the model never holds null for them.
    return Communication.Payload(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      content = content,
    )
  }

  public companion object {
    public fun fromModel(model: Communication.Payload): CommunicationPayloadSurrogate {
      // Empty lists become null so the encoded form leaves these fields out instead of writing
      // empty arrays. A round trip therefore turns an explicit empty array into an absent field.
      return CommunicationPayloadSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        content = model.content,
      )
    }
  }
}
