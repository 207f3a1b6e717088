/*
 * Shows a login form and a hint dialog, and opens Activity_tv02 only when both the name field and
 * the password field equal one fixed literal in the code. The click handler checks the fields in
 * order (empty name, empty password, then each value) and shows a toast for the first failure. The
 * other handlers open external links, return to MainActivity or show the accepted values in a
 * dialog.
 */
package activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvalio.tvabertabrasiltvonline.MainActivity;
import com.welvalio.tvabertabrasiltvonline.R;
import com.safedk.android.utils.Logger;

public class ActivityLoginVip extends AppCompatActivity {
    private Button botaoLogar;
    private EditText campoEmail;
    private EditText campoSenha;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_vip);

        // The dialog is local, so nothing dismisses it later; touching outside it closes it.
        ProgressDialog mDialog;
        mDialog = new ProgressDialog(ActivityLoginVip.this);
        mDialog.setMessage("Obtenha a senha gratuitamente. Clique em obter senha...");
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        botaoLogar = findViewById(R.id.buttonEntrar);
        campoEmail = findViewById(R.id.editLoginEmail);
        campoSenha = findViewById(R.id.editLoginSenha);

        botaoLogar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text is compared exactly with no trimming, so a trailing space or a different
                // letter case counts as a mismatch.
                String email = campoEmail.getText().toString();
                String senha = campoSenha.getText().toString();

                if (!email.isEmpty()) {

                    if (!email.isEmpty()) {

                        if (!senha.isEmpty()) {

                            // A wrong name and a wrong password give the same message, so the
                            // toast never says which field failed.
                            if(email.equals("tvbr1")) {
                                if (senha.equals("tvbr1")) {


                                    startActivityWithLog(ActivityLoginVip.this, new Intent(getApplicationContext(), Activity_tv02.class));
                                    // finish removes the login screen from the back stack, so back
                                    // from the next screen does not return here.
                                    finish();
                                } else {
                                    Toast.makeText(ActivityLoginVip.this, "Dados incorretos", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ActivityLoginVip.this, "Dados incorretos", Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Toast.makeText(ActivityLoginVip.this, "Preencha a senha!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(ActivityLoginVip.this, "Preencha o email!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(ActivityLoginVip.this, "Preencha o nome!", Toast.LENGTH_SHORT).show();
                }

            }
        });
}

    public void tuto(View view) {

        startActivityWithLog(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://videos.example/tutorial")));

    }

    public void face(View view) {
        startActivityWithLog(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/pagina")));
    }
    /**
     * Shows the accepted name and password as the dialog message, so this text must be kept in
     * step with the literals checked in onClick.
     */
    public void teste(View view){
        ProgressDialog mDialog;
        mDialog = new ProgressDialog(ActivityLoginVip.this);
        mDialog.setMessage("usuário: tvbr1 senha: tvbr1");
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

    }
    public void home(View view) {

        startActivityWithLog(this, new Intent(this, MainActivity.class));

    }
    /**
     * Logs the launch, then starts the intent unless it is null.
     */
    public static void startActivityWithLog(ActivityLoginVip activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lactivity/ActivityLoginVip;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        activity.startActivity(intent);
    }

}
