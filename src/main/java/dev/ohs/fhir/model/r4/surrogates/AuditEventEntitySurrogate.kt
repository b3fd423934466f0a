/*
 * Gives AuditEvent.Entity a flat serializable shape in which each primitive field is split into a
 * raw value and an underscore-prefixed Element, with list and complex fields using their own
 * serializers. toModel rebuilds the model entity from these fields, and fromModel in the companion
 * splits a model back into them, so serialization runs through this class in both directions. The
 * query field is a plain kotlin.String here but a Base64Binary in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.Base64Binary
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.String
import dev.ohs.fhir.model.r4.serializers.AuditEventEntityDetailSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Specific instances of resource(s), query(ies), or other “raw” data elements.
 */
@Serializable
public data class AuditEventEntitySurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /** Specific instance of resource (e.g. versioned). */
  @Serializable(with = ReferenceSerializer::class) public var what: Reference? = null,
  /** Type of entity involved. */
  @Serializable(with = CodingSerializer::class) public var type: Coding? = null,
  /** What role the entity played. */
  @Serializable(with = CodingSerializer::class) public var role: Coding? = null,
  /** Life-cycle stage for the entity. */
  @Serializable(with = CodingSerializer::class) public var lifecycle: Coding? = null,
  /** Security labels on the entity. */
  public var securityLabel: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  /** Descriptor for entity. */
  public var name: kotlin.String? = null,
  public var _name: Element? = null,
  /** Descriptive text. */
  public var description: kotlin.String? = null,
  public var _description: Element? = null,
  /** Query parameters. */
  public var query: kotlin.String? = null,
  public var _query: Element? = null,
  /** Additional Information about the entity. */
  public var detail:
    List<@Serializable(with = AuditEventEntityDetailSerializer::class) AuditEvent.Entity.Detail>? =
    null,
) {
  /**
   * Rebuilds the model by turning null lists into empty ones with orEmpty, so the model never
   * holds null lists. Each primitive is rebuilt from its pair of fields, for example name with
   * _name, through String.of or Base64Binary.of. Reference and Coding fields pass through
   * unchanged.
   */
  public fun toModel(): AuditEvent.Entity =
    AuditEvent.Entity(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      what = what,
      type = type,
      role = role,
      lifecycle = lifecycle,
      securityLabel = securityLabel.orEmpty(),
      name = String.of(name, _name),
      description = String.of(description, _description),
      query = Base64Binary.of(query, _query),
      detail = detail.orEmpty(),
    )

  /**
   * Holds the model-to-surrogate direction, so it can be called without an existing surrogate
   * instance.
   */
  public companion object {
    // Reverses toModel: empty model lists become null through ifEmpty, so a model with no
    // extensions gives extension = null rather than an empty list. Each primitive is split into
    // its value and its toElement() result, and both stay null when the model field is null.
    public fun fromModel(model: AuditEvent.Entity): AuditEventEntitySurrogate =
      AuditEventEntitySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        what = model.what,
        type = model.type,
        role = model.role,
        lifecycle = model.lifecycle,
        securityLabel = model.securityLabel.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        query = model.query?.value,
        _query = model.query?.toElement(),
        detail = model.detail.ifEmpty { null },
      )
  }
}
