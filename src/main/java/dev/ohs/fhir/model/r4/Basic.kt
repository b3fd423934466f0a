/*
 * Holds a Basic resource as an immutable data class and converts it to and from a mutable Builder.
 * The only required field is code. toBuilder turns every nested value into that value's own
 * builder and copies each list into a new mutable list. build goes the other way, calling build on
 * each nested builder. Because the lists are new, adding to or removing from a builder's lists
 * leaves the original Basic's lists as they were. Encoding and decoding go through
 * BasicSerializer, named in the annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.BasicSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Basic is used for handling concepts not yet defined in FHIR, narrative-only resources that don't map to an existing resource, and custom resources not appropriate for inclusion in the FHIR specification.
 */
@Serializable(with = BasicSerializer::class)
@SerialName("Basic")
public data class Basic(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val code: CodeableConcept,
  public val subject: Reference? = null,
  public val created: Date? = null,
  public val author: Reference? = null,
) : DomainResource() {
  /**
   * Passes code to the Builder constructor because it is the only field with no default. The other
   * fields are set afterwards: null values stay null through ?. and empty lists become empty
   * mutable lists.
   */
  public override fun toBuilder(): Builder =
    Builder(code.toBuilder()).apply {
      id = this@Basic.id
      meta = this@Basic.meta?.toBuilder()
      implicitRules = this@Basic.implicitRules?.toBuilder()
      language = this@Basic.language?.toBuilder()
      text = this@Basic.text?.toBuilder()
      contained = this@Basic.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Basic.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Basic.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Basic.identifier.map { it.toBuilder() }.toMutableList()
      subject = this@Basic.subject?.toBuilder()
      created = this@Basic.created?.toBuilder()
      author = this@Basic.author?.toBuilder()
    }

  /**
   * Taking code as a constructor argument means a Builder can't exist without one, so build never
   * has to handle a missing code.
   */
  public class Builder(
    public var code: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var subject: Reference.Builder? = null

    public var created: Date.Builder? = null

    public var author: Reference.Builder? = null

    /**
     * Calls build on every nested builder each time it runs, so two calls give two separately
     * built Basic values from the same builder state.
     */
    public override fun build(): Basic =
      Basic(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        code = code.build(),
        subject = subject?.build(),
        created = created?.build(),
        author = author?.build(),
      )
  }
}
