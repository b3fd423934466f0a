/*
 * Converts an AuditEvent.Agent to and from a flat, serializable shape. fromModel splits each
 * primitive-typed field into a value and a parallel "_"-prefixed Element, and toModel joins them
 * back. Empty lists are written as null and read back as empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AuditEventAgentNetworkSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each model-typed field names its own element serializer. who has no default, so decoding needs
 * it to be present.
 */
@Serializable
internal data class AuditEventAgentSurrogate(
  var id: String? = null,
  var extension: List<
    @Serializable(with = ExtensionSerializer::class)
    Extension
  >? = null,
  var modifierExtension: List<
    @Serializable(with = ExtensionSerializer::class)
    Extension
  >? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  var role: List<
    @Serializable(with = CodeableConceptSerializer::class)
    CodeableConcept
  >? = null,
  @Serializable(with = ReferenceSerializer::class)
  var who: Reference,
  var requestor: Boolean? = null,
  var _requestor: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var location: Reference? = null,
  var policy: List<String?>? = null,
  var _policy: List<Element?>? = null,
  @Serializable(with = AuditEventAgentNetworkSerializer::class)
  var network: AuditEvent.Agent.Network? = null,
  var authorization: List<
    @Serializable(with = CodeableConceptSerializer::class)
    CodeableConcept
  >? = null,
) {
  /**
   * Builds the model. requestor is rebuilt from its value and its Element through Boolean.of.
   */
  fun toModel(): AuditEvent.Agent =
    AuditEvent.Agent(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      type = this.type,
      role = this.role ?: emptyList(),
      who = this.who,
      requestor = dev.ohs.fhir.model.r5.Boolean.of(this.requestor, this._requestor),
      location = this.location,
      policy =
        if (this.policy == null && this._policy == null) emptyList()
        else {
          // When only one of policy and _policy is present, the other side is filled with the same
          // number of nulls. For example, two strings and no _policy give two (string, null)
          // pairs.
          val v: List<String?> =
            when {
              this.policy != null -> this.policy!!
              this._policy != null -> arrayOfNulls<String?>(this._policy!!.size).toList()
              else -> emptyList<String?>()
            }
          val e: List<Element?> =
            when {
              this._policy != null -> this._policy!!
              this.policy != null -> arrayOfNulls<Element?>(this.policy!!.size).toList()
              else -> emptyList<Element?>()
            }
          // zip stops at the shorter list, so with three values and two Elements only two Uri
          // entries result. The !! throws if Uri.of returns null for a pair.
          v.zip(e) { v, e -> Uri.of(v, e)!! }.toList()
        },
      network = this.network,
      authorization = this.authorization ?: emptyList(),
    )

  companion object {
    // The value list is kept only if at least one value is non-null. The Element list is kept only
    // if at least one Element is non-null.
    fun fromModel(model: AuditEvent.Agent): AuditEventAgentSurrogate {
      return AuditEventAgentSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        role = model.role.takeIf { it.isNotEmpty() },
        who = model.who,
        requestor = model.requestor?.value,
        _requestor = model.requestor?.toElement(),
        location = model.location,
        policy = model.policy.map { it.value }.takeIf { it.any { r -> r != null } },
        _policy = model.policy.map { it.toElement() }.run {
          // Null Elements become empty Element() so that _policy stays index-aligned with policy.
          if (this.any { it != null }) this.map { it ?: Element() } else null
        },
        network = model.network,
        authorization = model.authorization.takeIf { it.isNotEmpty() },
      )
    }
  }
}
